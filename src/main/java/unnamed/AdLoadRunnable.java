/*
 * Builds an interstitial ad for the given activity when run. It creates the ad from the
 * application context, reads the unit id from string resources, starts loading, and then attaches
 * a listener that receives this runnable.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenvodex.news.BaseAct;
import com.zenvodex.news.R;

public class AdLoadRunnable implements Runnable {
	
	final BaseAct activity;
	public AdLoadRunnable(BaseAct activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		// The new ad goes into the activity's interstitialAd field, so each run replaces any ad
		// stored there before.
		activity.interstitialAd = new InterstitialAd(activity.getApplicationContext());
        activity.interstitialAd.setAdUnitId(activity.getResources().getString(R.string.admob_interstitials_id));
        AdRequest adreq=new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(adreq);
        activity.interstitialAd.setAdListener(new InterstitialAdListener(this));
	}

}
