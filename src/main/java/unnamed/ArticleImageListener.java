/*
 * Receives the outcome of one article image load. Success makes the row's image view visible, and
 * failure loads the app launcher icon into the holder's image view with Picasso, using the
 * adapter's context.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zenvodex.news.R;
import com.squareup.picasso.Picasso;
import com.brabelor.newslib.helper.PicassoHelper;

class ArticleImageListener implements PicassoHelper.StatusListener {
    final ArticleAdapter adapter;
    final ArticleViewHolder holder;

    ArticleImageListener(ArticleAdapter adapterRef, ArticleViewHolder viewHolder) {
        this.adapter = adapterRef;
        this.holder = viewHolder;
    }

    @Override
    public void onSuccess(ImageView iv) {
        holder.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(ImageView iv) {
        Picasso.with(adapter.context).load(R.mipmap.ic_launcher).into(holder.imageView);
    }
}
