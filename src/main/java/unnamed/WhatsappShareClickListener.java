/*
 * On a tap, and only while the device is online, builds a SocialNetworkingManager of the WHATSAPP
 * type over the activity's bundle, stores it on the activity and runs doSocialNetworking on it.
 * Offline taps show the network error toast instead.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.SharingAct;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.social.SocialNetworkingManager;
import com.brabelor.newslib.social.SocialNetworkingManager.SocialNetworkType;
import com.brabelor.newslib.utilities.AppConstants;

public class WhatsappShareClickListener implements View.OnClickListener {
	final SharingAct activity;
	public WhatsappShareClickListener(SharingAct activity) {
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {

		if (SharingAct.getUtils(activity).isOnline()) {
			SharingAct.setNetworkingManager(activity,new SocialNetworkingManager(activity, SocialNetworkType.WHATSAPP, SharingAct.getBundle(activity)));
			SharingAct.getNetworkingManager(activity).doSocialNetworking();
		} else {
			SharingAct.getUtils(activity).showToast(AppConstants.NetworkErrorMessage, activity);
		}

		// Tracked on every tap, whether or not sharing started.
		AnalyticsHelper.getInstance(activity).TrackEvent("Sharing Screen", "News Article Sharing", "Whatsapp Sharing Clicked", null);
	}

}
