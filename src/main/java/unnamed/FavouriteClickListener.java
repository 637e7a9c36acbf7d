/*
 * Toggles the article at a fixed pager position in and out of favourites, updating the star image,
 * a toast and the adapter's shared isFavourite flag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zenvodex.news.R;
import com.zenvodex.news.adapter.NewsDetailsPagerAdpater;

public class FavouriteClickListener implements View.OnClickListener {
	final NewsDetailsPagerAdpater adapter;
	final int position;
	final ImageView thumb;
	public FavouriteClickListener(NewsDetailsPagerAdpater adapter, final int position, final ImageView thumb) {
		this.adapter=adapter;
		this.position=position;
		this.thumb=thumb;
	}
	@Override
	public void onClick(View v) {
		// The flag is first re-read from the favourites store, so the toggle below acts on what is
		// stored rather than on a value another page left in the shared field.
		String strAppLinkID = adapter.articles.get(position).getStrAppLinkID();
		if (adapter.favouritesHelper.getNews(strAppLinkID) != null) {
			adapter.isFavourite = true;
			thumb.setImageResource(R.drawable.fav_news_sel_ic);
		} else {
			adapter.isFavourite = false;
			thumb.setImageResource(R.drawable.fav_news_ic);
		}
		if (adapter.isFavourite) {
			adapter.isFavourite = false;
			thumb.setImageResource(R.drawable.fav_news_ic);
			adapter.utilities.showToast("Article removed from Favourites");
			adapter.favouritesHelper.deleteNews(adapter.articles.get(position));
		} else {
			// Favourites are capped at 50: with 50 already saved, adding is refused and the flag
			// and image stay unselected.
			if(adapter.favouritesHelper.getAllNews().size() >= 50) {
				adapter.utilities.showToast("We cannot add more than " + 50 
						+ " articles to Favourites");
			} else {
				adapter.isFavourite = true;
				thumb.setImageResource(R.drawable.fav_news_sel_ic);
				adapter.utilities.showToast("Article added to Favourites");
				adapter.favouritesHelper.addNews(adapter.articles.get(position));
			}
		}

	}

}
