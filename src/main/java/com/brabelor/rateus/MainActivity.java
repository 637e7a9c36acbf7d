/*
 * Launcher screen with a button that opens the feedback flow. It also counts app openings in the
 * default shared preferences and starts RateDialog when the count reaches five.
 */
package com.brabelor.rateus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import unnamed.OpenFeedbackListener;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class MainActivity extends Activity {

	Typeface appFont;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_main);
		
		
		appFont = Typeface.createFromAsset(getAssets(),
				"Roboto-Light.ttf");
		
		Button rateUs = findViewById(ViewIds.xbtnFeedbackRating);
		rateUs.setOnClickListener(new OpenFeedbackListener(this));
		
		// Runs on every onCreate, so each creation of this activity counts as one opening.
		checkAppOpenCount(5);
	}
	 
	
	/**
	 * Trace with openCount 5: a stored 0 to 3 becomes 1 to 4 and is saved. A stored 4 becomes 5,
	 * which saves 5 and starts RateDialog. A stored 5 equals openCount, so nothing happens and the
	 * dialog opens only once. A stored value above openCount keeps growing and never matches.
	 */
	public void checkAppOpenCount(int openCount){
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		try{
			// getInt throws ClassCastException if the key holds a value that is not an int. The
			// catch prints the error and skips the count.
			int count = preferences.getInt("AppOpenCount", 0);
			
			
			
			if(openCount != count){
				count += 1;
				//If app open count reaches specified number, show dialog
				if(openCount == count){
					SharedPreferences.Editor editor = preferences.edit();
					editor.putInt("AppOpenCount", openCount);
					editor.commit();		
					
					// These extra keys are the ones RateDialog reads.
					startActivity((new Intent(this, RateDialog.class).putExtra("packagename", "package name").putExtra("Appname", "App name").putExtra("FeedbackString", "Feedback & Rating")));
				}		
				//If app open countdown is still in progress
				else{
					SharedPreferences.Editor editor = preferences.edit();
					editor.putInt("AppOpenCount", count);
					editor.commit();
				}
			}
					
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

}
