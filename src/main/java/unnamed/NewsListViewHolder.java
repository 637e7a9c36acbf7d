/*
 * Holds the thumbnail, title and date views of one news_list_item row, looked up once at creation
 * so each bind in NewsListAdapter can set them directly.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvodex.news.R;

class NewsListViewHolder extends RecyclerView.ViewHolder {
	final NewsListAdapter adapter;
	ImageView thumb;
	TextView title;
	TextView date;
	public NewsListViewHolder(NewsListAdapter adapter,View view) {
		super(view);
		this.adapter=adapter;
		thumb = view.findViewById(R.id.ximgvwNewsThumb);
		title = view.findViewById(R.id.ximgvwTitle);
		date = view.findViewById(R.id.xtxtvwDate);
	}

}
