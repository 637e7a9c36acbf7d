/*
 * Opens the photo viewer for the article at a fixed pager position when two taps come less than
 * 250 ms apart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvodex.news.PhotoViewerAct;
import com.zenvodex.news.adapter.NewsDetailsPagerAdpater;

public class PhotoViewClickListener implements View.OnClickListener {
	final NewsDetailsPagerAdpater adapter;
	final int position;
	public PhotoViewClickListener(NewsDetailsPagerAdpater adapter, final int position) {
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {

		// Two taps within 250 ms open the photo viewer
		if(System.currentTimeMillis() - adapter.lastTime < 250){

			// The intent carries the first image URL, the whole article list, this article's
			// custom images and its title.
			Intent intent = new Intent(adapter.activity,PhotoViewerAct.class);
			intent.putExtra("strImageUrl", adapter.articles.get(position).getImageContainer().getAlCustomImages().get(0).getStrImageURL());
			intent.putParcelableArrayListExtra("alArticles",adapter.articles);
			intent.putParcelableArrayListExtra("alImageCls",adapter.articles.get(position).getImageContainer().getAlCustomImages());
			intent.putExtra("strTitle",adapter.articles.get(position).getStrTitle());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			adapter.activity.startActivity(intent);

		}
		// The time is stored on the adapter after every tap, including one that opened the viewer,
		// and is shared by all pages. Example: taps at 1000 and 1200 ms differ by 200, which is
		// under 250, so the viewer opens.
		adapter.lastTime = System.currentTimeMillis();
	}

}
