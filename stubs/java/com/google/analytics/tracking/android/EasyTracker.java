/*
 * Stand-in for Google Analytics v3 (libGoogleAnalyticsServices.jar), which no registry serves:
 * the tracker adds the values set on it to each hit and logs the hit instead of sending it.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class EasyTracker
{
	private static EasyTracker instance;

	private final String trackingId;
	private final Map<String, String> params = new HashMap<String, String>();

	EasyTracker(String trackingId)
	{
		this.trackingId = trackingId;
	}

	public static EasyTracker getInstance(Context context)
	{
		// The tracking id is always null here, whereas the real EasyTracker reads it from the
		// app's ga_trackingId resource.
		if (instance == null)
			instance = new EasyTracker(null);
		return instance;
	}

	public void set(String key, String value)
	{
		params.put(key, value);
	}

	public void send(Map<String, String> hit)
	{
		Map<String, String> all = new TreeMap<String, String>(params);
		all.putAll(hit);
		Log.i("Hit" + (trackingId == null ? "" : " for " + trackingId) + ": " + all);
	}

	public void activityStart(Activity activity)
	{
		Map<String, String> hit = MapBuilder.createAppView().build();
		hit.put("&cd", activity.getClass().getName());
		send(hit);
	}

	public void activityStop(Activity activity)
	{
		Log.i("Activity stopped: " + activity.getClass().getName());
	}
}
