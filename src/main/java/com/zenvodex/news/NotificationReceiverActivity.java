/*
 * Turns a matching share broadcast into a relaunch of SplashAct, copying the notification message,
 * id and deep-linking payload from the extras and marking it as a share. Every broadcast, matching
 * or not, ends by asking the system to close open system dialogs.
 */
package com.zenvodex.news;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class NotificationReceiverActivity extends BroadcastReceiver {
	private static final String SHARE_ACTION = "android.intent.action.SMART_PHOTOGRAPHY_SHARE_ACTION";

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onReceive(Context context, Intent intent) 
	{
		String action = intent.getAction();
		Bundle bundle = intent.getExtras();
		Intent intentNotify = new Intent(context, SplashAct.class);
		
		if (SHARE_ACTION.equals(action)) 
		{
		    // The sender's extras under the keys "2", "22" and "222" become the extra names that
		    // SplashAct reads; a missing key passes null through.
		    intentNotify.putExtra("NOTIFICATION_MESSAGE", bundle.getString("2"));
			intentNotify.putExtra("NOTIFICATION_ID", bundle.getString("22"));
			intentNotify.putExtra("NOTIFICATION_DEEPLINKING_PAYLOAD", bundle.getString("222"));
			intentNotify.putExtra("SharingType","Share");
			// A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required for
			// startActivity to succeed here.
			intentNotify.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(intentNotify);
		}
		context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}
}
