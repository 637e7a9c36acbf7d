/*
 * Click handler that shares through Twitter when the device is online and shows the network error
 * toast otherwise. In both cases it then logs the click to analytics.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.SharingAct;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.social.SocialNetworkingManager;
import com.brabelor.newslib.utilities.AppConstants;

public class TwitterShareClickListener implements View.OnClickListener {

	final SharingAct sharingActivity;
	
	public TwitterShareClickListener(SharingAct act){
		this.sharingActivity = act;
	}
	
	@Override
	public void onClick(View v) {
		if (SharingAct.getUtils(sharingActivity).isOnline()) {
			// A new TWITTER manager built on each click replaces any stored one on the activity
			// and is read back through getNetworkingManager to run the share.
			SharingAct.setNetworkingManager(sharingActivity,new SocialNetworkingManager(sharingActivity,
							SocialNetworkingManager.SocialNetworkType.TWITTER,
							SharingAct.getBundle(sharingActivity)));
			SharingAct.getNetworkingManager(sharingActivity).doSocialNetworking();
		} else
			SharingAct.getUtils(sharingActivity).showToast(
					AppConstants.NetworkErrorMessage, sharingActivity);
		
		// This runs after the if and else, so the click is logged even when the device is offline.
		AnalyticsHelper
				.getInstance(sharingActivity)
				.TrackEvent(
						"Sharing Screen",
						"News Article Sharing",
						"Twitter Sharing Clicked",
						null);
	}

}
