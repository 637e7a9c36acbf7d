/*
 * Keeps the photo viewer's current position and its "n / total" counter in step with the pager.
 * Each page selection stores the index, rewrites the label and logs an analytics event. Scroll
 * progress and scroll state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.zenvodex.news.PhotoViewerAct;
import com.brabelor.newslib.helper.AnalyticsHelper;

public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    final PhotoViewerAct activity;

    public PhotoPageChangeListener(PhotoViewerAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        // The integer addition is done before the string concatenation, so a zero-based position 0
        // with 5 images shows "1 / 5".
        activity.photoCountView.setText(activity.currentPosition + 1 + " / " + PhotoViewerAct.getImages(this.activity).size());

        AnalyticsHelper.getInstance(activity).TrackEvent("Photo Viewer Screen",
                "Photo Viewer Pager", "Photo Viewer Pager Swiped", null);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
