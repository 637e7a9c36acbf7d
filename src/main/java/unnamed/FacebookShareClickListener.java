/*
 * Click handler that shares through Facebook when the device is online and shows the network error
 * toast otherwise. In both cases it then logs the click to analytics.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.SharingAct;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.social.SocialNetworkingManager;
import com.brabelor.newslib.utilities.AppConstants;

public class FacebookShareClickListener implements View.OnClickListener {

	final SharingAct sharingActivity;
	
	public FacebookShareClickListener(SharingAct act){
		this.sharingActivity = act;
	}
	
	@Override
	public void onClick(View v) {
		if (SharingAct.getUtils(sharingActivity).isOnline()) {
			// A new manager is built on each click and stored on the activity, then read back
			// through getNetworkingManager to run the share.
			SharingAct.setNetworkingManager(sharingActivity,new SocialNetworkingManager(sharingActivity,
							SocialNetworkingManager.SocialNetworkType.FACEBOOK,
							SharingAct.getBundle(sharingActivity)));
			SharingAct.getNetworkingManager(sharingActivity).doSocialNetworking();
		} else
			SharingAct.getUtils(sharingActivity).showToast(
					AppConstants.NetworkErrorMessage, sharingActivity);
		
		// This sits outside the if, so the event is logged whether or not sharing started.
		AnalyticsHelper
				.getInstance(sharingActivity)
				.TrackEvent(
						"Sharing Screen",
						"News Article Sharing",
						"Facebook Sharing Clicked",
						null);
	}

}
