/*
 * Sends Google Analytics hits through EasyTracker from one shared instance, which keeps the last
 * context and activity passed to getInstance. onStart starts activity tracking and sends a "Screen
 * Started" event. onStop sends "Screen Stopped" and stops tracking, so the two must be called in
 * that order while the same activity is stored. TrackScreen sets the screen name on the tracker of
 * the stored activity and sends an app view.
 */
package com.brabelor.newslib.helper;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;

public class AnalyticsHelper{

	static AnalyticsHelper instance;
	
	String screenName;
	Context context;
	Activity activity;
	
	/**
	 * One shared instance; each call points it at the given activity, so later hits go through the
	 * most recent one.
	 */
	public static AnalyticsHelper getInstance(Context context){
		if(instance!=null){
			// A context that is not an Activity clears the stored activity, so later onStart and
			// onStop calls pass null as the activity.
			instance.activity=context instanceof Activity?(Activity)context:null;
			instance.context=context;
		}else{
			instance=new AnalyticsHelper(context);
		}
		return instance;
	}
	private AnalyticsHelper(Context context){
		this.context=context;
		this.activity=context instanceof Activity?(Activity)context:null;
	}
	
	/**
	 * value may be null for an event with no number.
	 */
	public void TrackEvent(String category,String action,String label,Long value){
		if(instance!=null){
			EasyTracker.getInstance(instance.context).send(MapBuilder.createEvent(category, action, label, value).build());
		}
	}
	public void TrackScreen(String screenName){
		String SCREEN_LABEL_KEY="Screen";
		// "&cd" sets the screen name on the tracker, e.g. "Screen_Home", and it stays set for
		// later hits.
		String SCREEN_DIMENSION_KEY="&cd";
		EasyTracker tracker=EasyTracker.getInstance(activity);
		tracker.set(SCREEN_DIMENSION_KEY,  SCREEN_LABEL_KEY+"_"+screenName);
		tracker.send(MapBuilder.createAppView().build());
	}

	/**
	 * Pairs with onStop; activityStart and activityStop must be balanced for each activity.
	 */
	public void onStart(String screenName,String category){
		instance.screenName = screenName;
		EasyTracker.getInstance(instance.context).activityStart(instance.activity);
		GoogleAnalytics.getInstance(instance.context).getTracker(screenName);
		// For example, category "News" sends the action "News Screen Started" and the label "News
		// Screen Viewed", with no value.
		TrackEvent(category, category+ " Screen Started",category+ " Screen Viewed", null);
	}
	public void onStop(String category){
		TrackEvent(category,category+ " Screen Stopped", category+ " Screen Closed", null);
		EasyTracker.getInstance(instance.context).activityStop(instance.activity);
		
	}
	
}
