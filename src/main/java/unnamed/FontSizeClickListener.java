/*
 * Click handler for a page's font size control; each page gets its own listener so the dialog
 * knows which page it changes.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.adapter.NewsDetailsPagerAdpater;

/**
 * Opens the font size dialog for the page whose position was fixed when the listener was created.
 */
public class FontSizeClickListener implements View.OnClickListener {
	final NewsDetailsPagerAdpater adapter;
	final int position;
	public FontSizeClickListener(NewsDetailsPagerAdpater adapter, final int position) {
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		adapter.showFontSizeDialog(position);
	}

}
