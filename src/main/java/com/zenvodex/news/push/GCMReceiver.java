/*
 * Sends GCM broadcasts to GCMIntentService by giving its full class name to the library's
 * receiver.
 */
package com.zenvodex.news.push;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class GCMReceiver extends GCMBroadcastReceiver {

	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return GCMIntentService.class.getName();
	}
}
