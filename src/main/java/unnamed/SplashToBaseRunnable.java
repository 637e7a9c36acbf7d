/*
 * Leaves the splash screen for BaseAct, forwarding the notification message, deep-linking payload,
 * sharing type and notification id as extras.
 */
package unnamed;

import android.content.Intent;

import com.zenvodex.news.BaseAct;
import com.zenvodex.news.SplashAct;

public class SplashToBaseRunnable implements Runnable {
	final SplashAct activity;
	public SplashToBaseRunnable(SplashAct activity) {
		this.activity=activity;
	}
	@Override
	public void run() {
		Intent intent = new Intent(activity.context, BaseAct.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent.putExtra("NOTIFICATION_MESSAGE", SplashAct.getNotificationMessage(activity));
		intent.putExtra("NOTIFICATION_DEEPLINKING_PAYLOAD", activity.deepLinkingPayload);
		intent.putExtra("SharingType", activity.sharingType);
		intent.putExtra("NOTIFICATION_ID", activity.notificationId);
		activity.startActivity(intent);
		// Finishing after the start removes the splash screen from the back stack, so Back does
		// not return to it.
		activity.finish();
	}

}
