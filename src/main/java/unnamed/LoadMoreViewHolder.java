/*
 * Holds the progress bar of TopNewsAdapter's load-more row, found once by the
 * load_more_progressBar id in the inflated view.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.zenvodex.news.R;

class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    final TopNewsAdapter adapter;
    ProgressBar progressBar;

    public LoadMoreViewHolder(TopNewsAdapter adapterRef, View view) {
        super(view);
        this.adapter = adapterRef;
        progressBar = view.findViewById(R.id.load_more_progressBar);
    }
}
