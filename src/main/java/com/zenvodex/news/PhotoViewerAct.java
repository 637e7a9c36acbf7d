/*
 * Shows a swipeable full-screen photo gallery. It reads an image list, a start position, a
 * selected image URL and a title from the launching intent. It then drops entries whose URL is
 * null or contains "#NA#", keeping the start position on the same photo. Next it builds a
 * ViewPager with a parallax page transformer and a "current / total" label. The page-change
 * listener is handed this activity, whose count label and position are public, and the static
 * getImages exposes the list to outside code. Analytics screen tracking is opened in onStart and
 * closed in onStop under the same screen name.
 */
package com.zenvodex.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zenvodex.news.utils.ParallaxPagerTransformer;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.template.ImageCls;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;

import unnamed.PhotoPageChangeListener;

public class PhotoViewerAct extends AppCompatActivity {

    ViewPager pager;

    public String title = "";
    /**
     * Zero-based index of the photo to show first; removeInvalidImages shifts or replaces it
     * before the pager uses it.
     */
    public int currentPosition = 0;
    public TextView photoCountView;
    TextView titleView;
    String imageUrl = "";
    private ArrayList<ImageCls> images = new ArrayList<>();
    public Utilities utils;
    PhotoViewerPagerAdapter pagerAdapter;

    /**
     * Returns the activity's own list, not a copy, so changes made through it affect the adapter's
     * data.
     */
    public static ArrayList getImages(PhotoViewerAct act) {
        return act.images;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        utils = new Utilities(this);

        Intent intent = getIntent();
        if (intent.hasExtra("alImageCls")) {
            images = intent.getParcelableArrayListExtra("alImageCls");
        }
        if (intent.hasExtra("iPosition")) {
            currentPosition = getIntent().getExtras().getInt("iPosition");
        }
        if (intent.hasExtra("strImageUrl")) {
            imageUrl = getIntent().getExtras().getString("strImageUrl");
        }
        if (intent.hasExtra("strTitle")) {
            title = intent.getExtras().getString("strTitle");
        }

        // Filtering must run before setupViewPager, so that the adapter, the start item and the
        // count label all see the cleaned list and corrected position.
        removeInvalidImages();
        setupViewPager();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void removeInvalidImages() {
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // Removing at i shifts later items down, so i-- makes the loop re-check the same
                // index. Removals before the start position decrement it to keep it on the same
                // photo. Example: [null, B, C] with position 2 becomes [B, C] with position 1,
                // still C.
                if (images.get(i).getStrImageURL() == null) {
                    images.remove(i);
                    if (i < currentPosition) currentPosition--;
                    i--;
                } else if (images.get(i).getStrImageURL().contains("#NA#")) {
                    images.remove(i);
                    if (i < currentPosition) currentPosition--;
                    i--;
                } else {
                    // An image whose URL equals strImageUrl overrides the intent's iPosition; if
                    // several match, the last one wins.
                    if (imageUrl.equals(images.get(i).getStrImageURL()))
                        currentPosition = i;
                }
            }
        }
    }

    private void setupViewPager() {
        pager = findViewById(R.id.xvwpgrPhotos);
        photoCountView = findViewById(R.id.xtxtvwPhotoCount);
        titleView = findViewById(R.id.xtxtvwNewsTitle);
        if (title != null)
            titleView.setText(title);

        // The transformer is keyed to the image view id inside each page; a coefficient of 0.5
        // applies the parallax at half strength.
        ParallaxPagerTransformer parallaxTransformer = new ParallaxPagerTransformer(R.id.ximgvwNewsImage);
        parallaxTransformer.setParallaxCoefficient(0.5f);
        pager.setPageTransformer(false, parallaxTransformer);

        pagerAdapter = new PhotoViewerPagerAdapter(this, this, images);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(currentPosition);
        // The label is one-based, so position 0 of 5 images reads "1 / 5".
        photoCountView.setText((currentPosition + 1) + " / " + images.size());

        pager.setOnPageChangeListener(new PhotoPageChangeListener(PhotoViewerAct.this));
    }


    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsHelper.getInstance(this).onStart(
                getResources()
                        .getString(R.string.google_analytics_id),
                "Photo Viewer Screen");
    }

    @Override
    protected void onStop() {
        AnalyticsHelper.getInstance(this).onStop("Photo Viewer Screen");
        super.onStop();
    }

}
