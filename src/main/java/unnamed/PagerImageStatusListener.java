/*
 * Makes a pager image visible after it loads and hides it with GONE when loading fails, so a
 * failed image leaves no empty area on the page.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zenvodex.news.adapter.NewsDetailsPagerAdpater;
import com.brabelor.newslib.helper.PicassoHelper.StatusListener;

public class PagerImageStatusListener implements StatusListener {
	final NewsDetailsPagerAdpater adapter;
	public PagerImageStatusListener(NewsDetailsPagerAdpater adapter) {
		this.adapter=adapter;
	}
	@Override
	public void onSuccess(ImageView view) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(ImageView view) {
		view.setVisibility(View.GONE);
	}

}
