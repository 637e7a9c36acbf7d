/*
 * Stand-in for the Google Cloud Messaging client library (gcm.jar), which no registry serves:
 * the receiver hands each GCM intent on to the app's GCM intent service.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Intent service = new Intent(intent);
		service.setClassName(context, getGCMIntentServiceClassName(context));
		// Starts the service without the wake lock that the real receiver takes first.
		context.startService(service);
	}

	/** The service that handles the intents; by default GCMIntentService in the app's package. */
	protected String getGCMIntentServiceClassName(Context context)
	{
		return context.getPackageName() + ".GCMIntentService";
	}
}
