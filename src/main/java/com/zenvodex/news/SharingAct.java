/*
 * Shows the sharing screen and builds a SocialBundle for it. The bundle describes either the app,
 * when a SHARE_APP extra is present, or a news article, using a title and image URL taken from the
 * intent. The tappable background and five share targets are then wired to listener classes
 * constructed with this activity. The static accessors let that outside code read the utilities,
 * bundle and networking manager, and store a manager back on the activity. onStart opens analytics
 * tracking and initializes the Facebook SDK, and onStop closes the tracking.
 */
package com.zenvodex.news;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.social.SocialBundle;
import com.brabelor.newslib.social.SocialNetworkingManager;
import com.brabelor.newslib.utilities.Utilities;

import unnamed.BackButtonListener;
import unnamed.EmailShareClickListener;
import unnamed.FacebookShareClickListener;
import unnamed.MoreShareClickListener;
import unnamed.TwitterShareClickListener;
import unnamed.WhatsappShareClickListener;

public class SharingAct extends AppCompatActivity {
    private Utilities utils;
    private SocialBundle bundle;
    private String shareTitle;
    private String shareImageUrl;
    TextView titleView;
    ImageView facebookIcon;
    ImageView twitterIcon;
    ImageView mailIcon;
    ImageView whatsappIcon;
    Button moreButton;
    private SocialNetworkingManager networkingManager;

    /**
     * Stores the manager on the activity and returns that same object, so a caller can assign and
     * use it in one expression.
     */
    public static SocialNetworkingManager setNetworkingManager(SharingAct act, SocialNetworkingManager networkingManager) {
        act.networkingManager = networkingManager;
        return networkingManager;
    }

    public static Utilities getUtils(SharingAct act) {
        return act.utils;
    }

    public static SocialBundle getBundle(SharingAct act) {
        return act.bundle;
    }

    public static SocialNetworkingManager getNetworkingManager(SharingAct act) {
        return act.networkingManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing);
        utils = new Utilities(this);

        // Only the presence of SHARE_APP matters; its value is never read.
        if(getIntent().hasExtra("SHARE_APP")){
            bundle = createAppBundle();
        }

        // Without SHARE_APP the field is still at its default null, so the news path runs;
        // createAppBundle always returns an object, so at most one bundle is built.
        if(bundle == null){
            shareTitle = getIntent().getStringExtra("SHARE_TITLE");
            shareImageUrl = getIntent().getStringExtra("SHARE_IMAGE_URL");
            bundle = createNewsBundle();
        }

        bindViews();
    }

    private void bindViews() {
        titleView  = findViewById(R.id.xtxtvwShareTitle) ;
        facebookIcon = findViewById(R.id.ximgvwShareFacebook);
        twitterIcon = findViewById(R.id.ximgvwShareTwitter);
        mailIcon = findViewById(R.id.ximgvwShareMail);
        whatsappIcon = findViewById(R.id.ximgvwShareWhatsapp);
        moreButton = findViewById(R.id.xbtnShareMore) ;

        // shareTitle is only read in the news path, so for app sharing the layout's own title text
        // stays.
        if(shareTitle!=null)
            titleView.setText(shareTitle);
        RelativeLayout mainLayout = findViewById(R.id.xRellayAshare);

        // A tap on the background layout goes to BackButtonListener, separate from the share
        // targets.
        mainLayout.setOnClickListener(new BackButtonListener(this));
        facebookIcon.setOnClickListener(new FacebookShareClickListener(this));
        twitterIcon.setOnClickListener(new TwitterShareClickListener(this));
        mailIcon.setOnClickListener(new EmailShareClickListener(this));
        whatsappIcon.setOnClickListener(new WhatsappShareClickListener(this));
        moreButton.setOnClickListener(new MoreShareClickListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * This method will create bundle to share news
     * @return bundle to share news
     */
    protected SocialBundle createNewsBundle(){
        // Writes the field directly as well as returning it; onCreate's assignment of the return
        // value sets the same object again.
        bundle = new SocialBundle();
        bundle.app_name = getString(R.string.app_name);
        bundle.caption = bundle.app_name;
        // In the news case plink carries the article image URL, while the app case puts the bitly
        // link there.
        bundle.plink = shareImageUrl;
        String bitlyLink = getString(R.string.bitly_link);
        // The message is the title, a fixed invitation naming the app, and the bitly link; a
        // missing SHARE_TITLE extra puts the text null at the start through string concatenation.
        bundle.PostMessage = shareTitle + ", \nRead this news article in '"
                + bundle.app_name+ "' app on Google Play Store \n" + bitlyLink;
        bundle.ulink = bitlyLink;

        return bundle;
    }

    /**
     * This method will create bundle to share app
     * @return bundle to share app
     */
    protected SocialBundle createAppBundle(){
        // Unlike createNewsBundle, this builds a local object and leaves the field to the caller.
        SocialBundle bundleToReturn = new SocialBundle();
        bundleToReturn.app_name = getString(R.string.app_name);
        bundleToReturn.caption = "News and Reviews of Indian Automobiles";
        String bitlyLink = getString(R.string.bitly_link);
        bundleToReturn.plink = bitlyLink;
        bundleToReturn.PostMessage = "Sweep this season's most entertaining reads with Shutter Digest! What's more, it's sneeze-free! \n" + bitlyLink;
        bundleToReturn.ulink = bitlyLink;
        return bundleToReturn;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Writes to the default shared preferences; commit saves synchronously before returning, and
     * its success flag is not checked.
     */
    public void savePreference(String key, boolean value){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsHelper.getInstance(this).onStart(getString(R.string.google_analytics_id), "Sharing Screen");
	    // Runs on every onStart, after analytics tracking has started.
	    FacebookSdk.sdkInitialize(this);
    }

    @Override
    protected void onStop() {
        AnalyticsHelper.getInstance(this).onStop("Sharing Screen");
        super.onStop();
    }

}
