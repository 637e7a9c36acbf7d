/*
 * Runnable that reaches the activity's InterstitialAd through the listener chain and shows it.
 */
package unnamed;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the interstitial that InterstitialAdListener was told has loaded.
 */
class AdDelayTask implements Runnable {
	final InterstitialAdListener listener;

	AdDelayTask(InterstitialAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		InterstitialAd ad = listener.loader.activity.interstitialAd;
		// isLoaded guards show, so a run before the ad has loaded does nothing.
		if (ad.isLoaded())
			ad.show();
	}
}
