/*
 * Feeds a RecyclerView grid of articles followed by one load-more footer row. getItemCount reports
 * the article count plus one, and getItemViewType marks the last position as the footer.
 * onCreateViewHolder inflates the photo or footer layout by that type, and onBindViewHolder fills
 * a title and first image or shows the footer's spinner. A null list gives zero rows, so there is
 * no footer either.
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

import java.util.ArrayList;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOAD_MORE = 1;
    private static final int TYPE_PHOTO = 0;
    /**
     * Held by reference from the constructor, so changes to the caller's list show up in
     * getItemCount.
     */
    ArrayList<ArticleCls> articles;
    Context context;
    /**
     * The footer holder bound most recently, kept so its progress bar can be reached after
     * binding; it is null until the footer is first bound.
     */
    FooterViewHolder loadMoreHolder;
    /**
     * Set through setItemClickListener and may stay null.
     */
    ArticleItemClickListener itemClickListener;

    public ArticleAdapter(Context context, ArrayList<ArticleCls> articleList) {
        this.articles = articleList;
        this.context = context;
    }

    public void setItemClickListener(ArticleItemClickListener callback) {
        this.itemClickListener = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_PHOTO) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_photo, parent, false);
            holder = new ArticleViewHolder(this, itemView);
        } else if (viewType == TYPE_LOAD_MORE) {
            View footerview = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_footer, parent, false);
            holder = new FooterViewHolder(this, footerview);
        }
        // getItemViewType only returns the two type constants, so the null holder is not reached
        // through this adapter.
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePosition(position)) {
            return TYPE_LOAD_MORE;
        }
        return TYPE_PHOTO;
    }

    /**
     * The last position is the footer. With 5 articles, positions 0-4 are photos and position 5
     * is the footer.
     */
    private boolean isLoadMorePosition(int position) {
        // With an empty but non-null list the count is 1, so position 0 is the footer and no photo
        // rows show.
        return getItemCount() - 1 == position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            // Binding the footer makes its spinner visible again, whatever state a recycled holder
            // carried.
            loadMoreHolder = (FooterViewHolder) holder;
            loadMoreHolder.progressBar.setVisibility(View.VISIBLE);
        } else if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            viewHolder.titleView.setText(articles.get(position).getStrTitle());
            // Only the article's first custom image is loaded; an article without one loads none.
            if (articles.get(position).getImageContainer() != null && articles.get(position).getImageContainer().getAlCustomImages() != null && articles.get(position).getImageContainer().getAlCustomImages().size() > 0) {
                PicassoHelper helper = new PicassoHelper(context, viewHolder.imageView, articles.get(position).getImageContainer().getAlCustomImages().get(0).getStrImageURL());
                helper.apply();
                // The listener shows the image on success and swaps in the launcher icon on
                // failure.
                helper.setStatusListener(new ArticleImageListener(this, viewHolder));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (articles == null) {
            return 0;
        }
        // The added 1 is the footer row.
        return articles.size() + 1;
    }
}
