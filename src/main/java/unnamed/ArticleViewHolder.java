/*
 * Holds the image and title views of one article grid row, looked up once by id in the inflated
 * grid_item_photo layout so ArticleAdapter can fill them on each bind.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvodex.news.R;

class ArticleViewHolder extends RecyclerView.ViewHolder {
    final ArticleAdapter adapter;
    ImageView imageView;
    TextView titleView;

    public ArticleViewHolder(ArticleAdapter adapterRef, View view) {
        super(view);
        this.adapter = adapterRef;
        imageView = view.findViewById(R.id.ximgvwPhoto);
        titleView = view.findViewById(R.id.xtxtvwTitle);
    }
}
