/*
 * Applies the font size picked in a dialog to one page of the details pager; the page is fixed
 * when the listener is built.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvodex.news.adapter.NewsDetailsPagerAdpater;

/**
 * which is the index of the chosen item and is passed on as the font size choice for this page.
 */
public class FontSizeChoiceListener implements DialogInterface.OnClickListener {
	final NewsDetailsPagerAdpater adapter;
	final int position;
	public FontSizeChoiceListener(NewsDetailsPagerAdpater adapter, final int position) {
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is closed before the size is applied, so it is gone by the time the page
		// changes.
		dialog.dismiss();
		dialog.cancel();
		NewsDetailsPagerAdpater.applyFontSize(adapter, which, position);
	}

}
