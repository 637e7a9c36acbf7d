/*
 * Makes the banner visible only once an ad has loaded, and hides it with GONE when loading fails
 * so the layout leaves no empty space for it.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.zenvodex.news.BaseAct;

public class AdViewListener extends AdListener {
	final BaseAct activity;
	final AdView adView;
	public AdViewListener(BaseAct activity, final AdView adView) {
		super();
		this.activity=activity;
		this.adView=adView;
	}
	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		adView.setVisibility(View.GONE);
	}

	@Override
	public void onAdLoaded() {
		adView.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
}
