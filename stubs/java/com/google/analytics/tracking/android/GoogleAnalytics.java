/*
 * Stand-in for Google Analytics v3 (libGoogleAnalyticsServices.jar), which no registry serves:
 * hands out one logging tracker per tracking id.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics
{
	private static GoogleAnalytics instance;

	private final Map<String, EasyTracker> trackers = new HashMap<String, EasyTracker>();

	public static GoogleAnalytics getInstance(Context context)
	{
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	public EasyTracker getTracker(String trackingId)
	{
		EasyTracker tracker = trackers.get(trackingId);
		if (tracker == null)
		{
			tracker = new EasyTracker(trackingId);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}
}
