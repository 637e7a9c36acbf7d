/*
 * Binds a RecyclerView of article rows, each showing the first custom image, the title and a
 * relative publication time. Every position uses one layout and one holder type. Row taps go to
 * the NewsListItemCallback set through setOnItemClickListener, along with the position the row had
 * when it was bound.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvodex.news.R;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	Context context;
	private LayoutInflater inflater;
	private static final int TYPE_NEWS = 0;
	private static final int TYPE_FOOTER = 2;
	NewsListItemCallback itemClickListener;
	ArrayList<ArticleCls> articles;
	PicassoHelper imageHelper;

	public NewsListAdapter(Context context, ArrayList<ArticleCls> articles) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.articles = articles;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false);
		return new NewsListViewHolder(this, view);
	}

	private boolean isLastPosition(int position) {
		return (getItemCount() - 1) == position;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {

		// A fresh listener is attached on each bind because it captures this position;
		// setOnItemClickListener must have been called before any row is tapped, since the
		// listener calls the callback directly.
		holder.itemView.setOnClickListener(new NewsListItemClickListener(this,position));

		NewsListViewHolder viewHolder = (NewsListViewHolder) holder;
		// The field keeps only the latest bind's helper. The image comes from the first of the
		// article's custom images, and the status listener hides the thumbnail if loading fails.
		imageHelper = new PicassoHelper(context,
				viewHolder.thumb, articles.get(position)
				.getImageContainer().getAlCustomImages().get(0).getStrImageURL());

		imageHelper.setStatusListener(new NewsListImageStatusListener(this));
		imageHelper.apply();

		viewHolder.title.setText(articles.get(position).getStrTitle());
		viewHolder.date.setText(TimeAgoFormatter.getInstance(context).format(Utilities.getDate(articles.get(position).getStrPubDate(), "yyyy-MM-dd HH:mm:ss"), false) + " ago");
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {

		return (articles == null) ? 0 : articles.size();
	}

	public void setOnItemClickListener(NewsListItemCallback listener) {
		this.itemClickListener = listener;
	}

}
