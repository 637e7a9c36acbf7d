/*
 * Drives interstitial ads for the activity held by AdLoadRunnable: a loaded ad shows a toast,
 * clears BaseAct.resumed and runs AdDelayTask 2 seconds later, while closing or failing sets
 * resumed again and asks the activity to schedule the next interstitial.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.zenvodex.news.BaseAct;

class InterstitialAdListener extends AdListener
{
	final AdLoadRunnable loader;
	
	InterstitialAdListener(AdLoadRunnable adLoadRunnable) {
		this.loader = adLoadRunnable;
	}
	@Override
	public void onAdClosed() {
		super.onAdClosed();
		BaseAct.resumed = true;
		loader.activity.scheduleInterstitial();
	}
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		loader.activity.utilities.showToast(" Loading Ad. ");
		new Handler().postDelayed(new AdDelayTask(this),2000);
		BaseAct.resumed = false;
	}
	@Override
	public void onAdFailedToLoad(int error) {
		super.onAdFailedToLoad(error);
		BaseAct.resumed = true;
		loader.activity.scheduleInterstitial();
	}
}
