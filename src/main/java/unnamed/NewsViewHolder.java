/*
 * Holds the date, thumbnail and title views of one news row in TopNewsAdapter, found once by id so
 * later binds do not search the view tree again.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvodex.news.R;

class NewsViewHolder extends RecyclerView.ViewHolder {
    final TopNewsAdapter adapter;
    TextView dateView;
    ImageView imageView;
    TextView titleView;

    public NewsViewHolder(TopNewsAdapter adapterRef, View view) {
        super(view);
        this.adapter = adapterRef;
        dateView = view.findViewById(R.id.xtxtvwDate);
        imageView = view.findViewById(R.id.ximgvwNewsThumb);
        titleView = view.findViewById(R.id.ximgvwTitle);
    }
}
