/*
 * Drives a RecyclerView whose first row hosts a pager built over the article list, whose last row
 * is a load-more footer and whose rows in between are news items. Binding the footer shows its
 * spinner and asks the LoadMoreListener for more data. hideLoadingIndicator hides that spinner
 * through the remembered footer holder. Both list-row taps and pager taps forwarded through
 * onTopNewsClicked reach the ItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvodex.news.R;
import com.zenvodex.news.adapter.NewsTopPagerAdapter;
import com.zenvodex.news.view.JazzyViewPager.TransitionEffect;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;

public class TopNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> 
implements NewsTopListener {
	private static final int TYPE_NEWS = 0;
	private static final int TYPE_FOOTER = 2;
	private static final int TYPE_TOP_PAGER = 3;
	Context context;
	ArrayList<ArticleCls> articles;
	int currentPage = 0;
	ItemClickListener topNewsListener;
	LoadMoreListener dataLoadListener;
	PicassoHelper imageHelper;
	/**
	 * Set on each footer bind so hideLoadingIndicator can reach the spinner later; it stays null
	 * until the footer has been bound once.
	 */
	LoadMoreViewHolder footerHolder;
	NewsTopPagerAdapter topPagerAdapter;

	public TopNewsAdapter(Context context, ArrayList<ArticleCls> articles) {
		this.context = context;
		this.articles = articles;
	}

	public void setDataLoadListener(LoadMoreListener listener) {
		this.dataLoadListener = listener;
	}

	public void setTopNewsListener(ItemClickListener listener) {
		this.topNewsListener = listener;
	}

	@Override
	public void onTopNewsClicked(int position) {
		topNewsListener.onItemClick(position);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;

		// An unknown view type would leave the holder null, but getItemViewType returns only the
		// three handled types.
		if (viewType == TYPE_TOP_PAGER) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.pager_top_news, parent, false);
			holder = new PagerViewHolder(this, view);
		} else if (viewType == TYPE_NEWS) {
			View view = LayoutInflater.from(
					parent.getContext()).inflate(
							R.layout.news_list_item, parent, false);
			holder = new NewsViewHolder(this, view);
		} else if (viewType == TYPE_FOOTER) {
			View view = LayoutInflater.from(
					parent.getContext()).inflate(
							R.layout.load_more_footer, parent, false);
			holder = new LoadMoreViewHolder(this, view);
		}

		return holder;
	}

	private boolean isLoadMorePosition(int position) {
		return (getItemCount() - 1) == position;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			final int position) {

		if (holder instanceof LoadMoreViewHolder) {
			footerHolder = (LoadMoreViewHolder) holder;
			footerHolder.progressBar
			.setVisibility(View.VISIBLE);
			// onLoadMore fires on every footer bind, and the spinner stays visible until
			// hideLoadingIndicator is called.
			if (dataLoadListener != null) {
				dataLoadListener.onLoadMore();
			}
		} else if (holder instanceof NewsViewHolder) {
			if (getItemViewType(position) == TYPE_NEWS) {
				// List rows are offset by 4 into the article list
				NewsViewHolder viewHolder = (NewsViewHolder) holder;
				viewHolder.itemView
				.setOnClickListener(new TopNewsItemClickListener(this,position));

				// Example: row 1 reads article 5, and with 10 articles the last list row, 5, reads
				// article 9.
				imageHelper = new PicassoHelper(
						context, viewHolder.imageView, articles
						.get(position + 4).getImageContainer()
						.getAlCustomImages().get(0).getStrImageURL());

				imageHelper.setStatusListener(new TopNewsImageStatusListener(this));
				imageHelper.apply();
				viewHolder.titleView.setText(
						articles.get(position + 4).getStrTitle());
				viewHolder.dateView.setText(articles.get(position + 4).getStrPubDate());
				viewHolder.dateView.setText(TimeAgoFormatter.getInstance(context).format(Utilities.getDate(articles.get(position + 4).getStrPubDate(), "yyyy-MM-dd HH:mm:ss"), false) + " ago");
			}
		} else if (holder instanceof PagerViewHolder) {
			PagerViewHolder viewHolder = (PagerViewHolder) holder;
			// A new pager adapter is created on every bind of the header row, replacing the
			// previous one in topPagerAdapter.
			topPagerAdapter = new NewsTopPagerAdapter(context, articles, viewHolder.viewPager);
			topPagerAdapter.setListener(this);
			viewHolder.viewPager.setTransitionEffect(TransitionEffect.FlipHorizontal);
			viewHolder.viewPager.setAdapter(topPagerAdapter);
			viewHolder.viewPager.setPageMargin(30);
			viewHolder.indicator.setViewPager(viewHolder.viewPager);
			viewHolder.viewPager.setOnPageChangeListener(new PagerPageChangeListener(this,viewHolder));

			viewHolder.viewPager.setOnClickListener(new ItemClickHandler(this));
		}
	}

	@Override
	public int getItemViewType(int position) {

		// Position 0 is always the header, even when there are only two rows; the last position is
		// the footer and every position between them is a list row.
		return position == 0 ? TYPE_TOP_PAGER : 
			isLoadMorePosition(position) ? TYPE_FOOTER : TYPE_NEWS;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		// Example: 10 articles give 7 rows, which are the header, list rows 1 to 5 and the footer
		// at 6. With 5 or fewer articles there are just 2 rows, the header and the footer, and a
		// null list gives 0.
		return (articles == null) ? 0 : (articles.size() > 5) ? articles
				.size() - 3 : 2;
	}

	public void hideLoadingIndicator() {
		if (footerHolder != null && footerHolder.progressBar != null)
			footerHolder.progressBar.setVisibility(View.GONE);
	}

}
