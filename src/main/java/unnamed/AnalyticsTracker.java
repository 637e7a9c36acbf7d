package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;

public class AnalyticsTracker{

	static AnalyticsTracker instance;
	
	String screenName;
	Context context;
	Activity activity;
	
	/**
	 * One shared instance; each call points it at the given activity, so later hits go through the
	 * most recent one.
	 */
	public static AnalyticsTracker getInstance(Activity activity){
		if(instance!=null){
			instance.activity=activity;
			instance.context=activity;
		}else{
			instance=new AnalyticsTracker(activity);
		}
		return instance;
	}
	private AnalyticsTracker(Activity activity){
		this.context=activity;
		this.activity=activity;
	}
	
	/**
	 * value may be null for an event with no number.
	 */
	public void sendEvent(String category,String action,String label,Long value){
		if(instance!=null){
			EasyTracker.getInstance(instance.context).send(MapBuilder.createEvent(category, action, label, value).build());
		}
	}
	public void sendScreenView(String screenName){
		String SCREEN_LABEL_KEY="Screen";
		// "&cd" sets the screen name on the tracker, e.g. "Screen_Home", and it stays set for
		// later hits.
		String SCREEN_DIMENSION_KEY="&cd";
		EasyTracker tracker=EasyTracker.getInstance(activity);
		tracker.set(SCREEN_DIMENSION_KEY,  SCREEN_LABEL_KEY+"_"+screenName);
		tracker.send(MapBuilder.createAppView().build());
	}

	/**
	 * Pairs with stopScreen; activityStart and activityStop must be balanced for each activity.
	 */
	public void startScreen(String screenName,String category){
		instance.screenName = screenName;
		EasyTracker.getInstance(instance.context).activityStart(instance.activity);
		GoogleAnalytics.getInstance(instance.context).getTracker(screenName);
		sendEvent(category, category+ " Screen Started",category+ " Screen Viewed", null);
	}
	public void stopScreen(String category){
		sendEvent(category,category+ " Screen Stopped", category+ " Screen Closed", null);
		EasyTracker.getInstance(instance.context).activityStop(instance.activity);
		
	}
	
}
