/*
 * Listener for taps on the full-screen picture in the photo viewer.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.PhotoViewerPagerAdapter;

public class PhotoBackClickListener implements View.OnClickListener {

    final PhotoViewerPagerAdapter adapter;

    public PhotoBackClickListener(PhotoViewerPagerAdapter adapter) {

        // The adapter is kept rather than the activity, and its activity field is read only when
        // the click happens.
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Reaches the activity through the adapter, so the click acts like the system back button.
        adapter.activity.onBackPressed();
    }
}
