/*
 * Opens the details screen once parsing yields an article, by wrapping that one article in a
 * single-item list and opening it at index 0 on the held activity.
 */
package unnamed;

import com.zenvodex.news.BaseAct;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.volley.helper.ParserListener;

import java.util.ArrayList;

public class ArticleCompletionListener implements ParserListener {

	final BaseAct activity;
	
	public ArticleCompletionListener(BaseAct act){
		this.activity = act;
	}
	
	@Override
	public void onParsingArticleCompleted(ArticleCls articleCls,
			int articleId, long timeStamp) {
		// A null article does nothing, and failures while opening are printed and swallowed.
		if (articleCls != null) {
			try{
				ArrayList<ArticleCls> list = new ArrayList<ArticleCls>();
				list.add(articleCls);
				BaseAct.openArticleDetails(activity, 0, list);
			}catch(Exception e){
				e.printStackTrace();
			}
		}

	}

}
