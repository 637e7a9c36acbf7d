package unnamed;

import android.view.View;

import com.zenvodex.news.PhotoViewerPagerAdapter;

public class BackClickListener2 implements View.OnClickListener {

    final PhotoViewerPagerAdapter adapter;

    public BackClickListener2(PhotoViewerPagerAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Reaches the activity through the adapter, so the click acts like the system back button.
        adapter.activity.onBackPressed();
    }
}
