/*
 * Click handler for a page's share control; it passes the stored position to
 * NewsDetailsPagerAdpater.shareArticle, which does the sharing.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.adapter.NewsDetailsPagerAdpater;

/**
 * Shares the article at the page position fixed when the listener was created.
 */
public class ShareArticleClickListener implements View.OnClickListener {
	final NewsDetailsPagerAdpater adapter;
	final int position;
	public ShareArticleClickListener(NewsDetailsPagerAdpater adapter, final int position) {
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		// The position was fixed at construction, so it names the page this listener was made for.
		adapter.shareArticle(position);
	}

}
