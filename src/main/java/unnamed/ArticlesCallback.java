/*
 * Callback for article loading: a list of articles for a position, or a failure that carries no
 * details.
 */
package unnamed;

import com.brabelor.newslib.template.ArticleCls;

import java.util.ArrayList;

public interface ArticlesCallback {
	public void onArticlesLoaded(int position, ArrayList<ArticleCls> articles);
	public void onLoadFailed();
}
