/*
 * Shows three tappable smiley layouts and acts on the one chosen. Poor and medium open the
 * Feedback form, and good opens the app's store listing. The package name, app name and feedback
 * title come from the intent extras. The app name and title are passed on unchanged to Feedback,
 * and the package name builds the store address.
 */
package com.brabelor.rateus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelor.newslib.helper.AnalyticsHelper;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class RateDialog extends Activity implements View.OnClickListener{
	
	LinearLayout poorLayout, mediumLayout, goodLayout;
	AnimationDrawable animation;
	TextView titleText, poorLabel, mediumLabel, goodLabel, rateUsLabel;
	String packageName = "";
	String appName = "";
	String feedbackText = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.rate_us_dialog);
		
		Bundle extras = getIntent().getExtras();
		// Without extras the fields stay empty strings. A missing key makes getString return null
		// instead.
		if(extras != null){
			packageName = extras.getString("packagename");
			appName = extras.getString("Appname");
			feedbackText = extras.getString("FeedbackString");
		}

		initViews();
		
	}
	
	private void initViews(){
		titleText = findViewById(ViewIds.xtxvwTitle);
		poorLabel = findViewById(ViewIds.xtxtvwPoor);
		mediumLabel = findViewById(ViewIds.xtxtvwMedium);
		goodLabel = findViewById(ViewIds.xtxtvwGood);
		rateUsLabel = findViewById(ViewIds.xtxvwRateus);
		
		poorLayout = findViewById(ViewIds.xlinlayPoor);
		mediumLayout = findViewById(ViewIds.xlinlayMedium);
		goodLayout = findViewById(ViewIds.xlinlayGood);		

		// All three layouts report to onClick, which tells them apart by reference.
		poorLayout.setOnClickListener(this);
		mediumLayout.setOnClickListener(this);
		goodLayout.setOnClickListener(this);
		
	

	}
	
	@Override
	public void onClick(View view){		
		// Every branch logs the choice to analytics before leaving. Poor and medium both start
		// Feedback with the same two extras, using the key names Feedback reads.
		if(view == 	poorLayout){
			AnalyticsHelper.getInstance(this).TrackEvent("Rate us dialog", "Smiley clicked", "Poor", null);
			startActivity((new Intent(RateDialog.this, Feedback.class).putExtra("Appname", appName).putExtra("FeedbackString", feedbackText)));	
			}
		else if(view == mediumLayout){
			AnalyticsHelper.getInstance(this).TrackEvent("Rate us dialog", "Smiley clicked", "Average", null);
			startActivity((new Intent(RateDialog.this, Feedback.class).putExtra("Appname", appName).putExtra("FeedbackString", feedbackText)));			
		}
		else if(view == goodLayout){
			AnalyticsHelper.getInstance(this).TrackEvent("Rate us dialog", "Smiley clicked", "Good", null);
			// The market: scheme needs an installed store app. When none can handle it,
			// startActivity throws ActivityNotFoundException, and the same listing then opens
			// through the web address.
			try{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
				startActivity(intent);
				}
		}
	}

}
