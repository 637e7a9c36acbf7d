/*
 * Holds the progress bar of ArticleAdapter's load-more footer row; the adapter keeps the last
 * bound instance so it can reach that bar.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.zenvodex.news.R;

class FooterViewHolder extends RecyclerView.ViewHolder {
    final ArticleAdapter adapter;
    ProgressBar progressBar;

    public FooterViewHolder(ArticleAdapter adapterRef, View view) {
        super(view);
        this.adapter = adapterRef;
        progressBar = view.findViewById(R.id.load_more_progressBar);
    }
}
