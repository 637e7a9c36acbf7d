/*
 * On click, captures the image view's current rendering as a bitmap. It then shows a toast and
 * passes the bitmap, with the activity's title, to the activity's share helper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.zenvodex.news.PhotoViewerPagerAdapter;
import com.zenvodex.news.view.TouchImageView;

public class ShareClickListener implements View.OnClickListener {

    final TouchImageView imageView;
    final PhotoViewerPagerAdapter adapter;

    public ShareClickListener(PhotoViewerPagerAdapter adapter, TouchImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {

        // The drawing cache must be enabled and built before getDrawingCache returns the rendered
        // pixels. It is turned off again right after the bitmap is made.
        this.imageView.setDrawingCacheEnabled(true);
        this.imageView.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(this.imageView.getDrawingCache());
        this.imageView.setDrawingCacheEnabled(false);
        this.adapter.activity.utils.showToast("Sharing Image...");

        this.adapter.activity.utils.shareImage(b, this.adapter.activity.title);
    }
}
