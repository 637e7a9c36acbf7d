/*
 * Stand-in for Google Analytics v3 (libGoogleAnalyticsServices.jar), which no registry serves:
 * its log, written to android.util.Log under the tag "GAV3".
 */
package com.google.analytics.tracking.android;

public final class Log
{
	static final String TAG = "GAV3";

	private Log()
	{
	}

	public static void i(String msg)
	{
		android.util.Log.i(TAG, msg);
	}
}
