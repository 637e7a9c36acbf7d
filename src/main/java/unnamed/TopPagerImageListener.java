/*
 * Handles the result of loading a top-news pager image. On success the image view is shown. On
 * failure the default logo drawable is loaded into it with Picasso, scaled center-inside so it
 * fits uncropped, and the view is shown as well.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zenvodex.news.R;
import com.zenvodex.news.adapter.NewsTopPagerAdapter;
import com.squareup.picasso.Picasso;
import com.brabelor.newslib.helper.PicassoHelper;

public class TopPagerImageListener implements PicassoHelper.StatusListener {
    final NewsTopPagerAdapter adapter;

    public TopPagerImageListener(NewsTopPagerAdapter adapterRef) {
        this.adapter = adapterRef;
    }

    @Override
    public void onSuccess(ImageView iv) {
        iv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(ImageView iv) {
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Picasso.with(adapter.context).load(R.drawable.smart_photography_logo_default).into(iv);
        iv.setVisibility(View.VISIBLE);
    }
}
