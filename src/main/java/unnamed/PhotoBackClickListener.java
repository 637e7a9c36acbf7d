package unnamed;

import android.view.View;

import com.zenvodex.news.PhotoViewerAct$PhotoViewerPagerAdapter;

public class PhotoBackClickListener implements View.OnClickListener {

    final PhotoViewerAct$PhotoViewerPagerAdapter adapter;

    public PhotoBackClickListener(PhotoViewerAct$PhotoViewerPagerAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Reaches the activity through the adapter, so the click acts like the system back button.
        adapter.activity.onBackPressed();
    }
}
