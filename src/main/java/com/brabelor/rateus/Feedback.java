/*
 * Shows a feedback form with three rating bars, three priority radio buttons, a comments box and a
 * submit button, opened with an app name and a title string in its intent extras. onCreate reads
 * the extras first, then sets up the toolbar and binds the views, because binding writes the title
 * from feedbackText. The rating bars and the submit button each get a listener built with this
 * activity. Radio clicks come back to onClick, which keeps one priority checked and records its
 * label in priority. The toolbar's up arrow finishes the activity.
 */
package com.brabelor.rateus;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import unnamed.ContentRatingListener;
import unnamed.DrawableIds;
import unnamed.DesignRatingListener;
import unnamed.FeedbackSubmitListener;
import unnamed.LayoutIds;
import unnamed.TechnicalRatingListener;
import unnamed.ViewIds;

public class Feedback extends AppCompatActivity implements View.OnClickListener{

	public static Typeface typeface;


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Must come before setupToolbar and bindViews, since every findViewById there looks in
		// this layout.
		setContentView(LayoutIds.activity_feedback);

		Bundle extras = getIntent().getExtras();
		// getExtras returns null when the intent carries no extras, and the defaults then stay.
		// When extras exist but a key is missing, getString returns null and replaces the default
		// empty string.
		if(extras != null){
			appName = extras.getString("Appname");
			feedbackText = extras.getString("FeedbackString");
		}

		setupToolbar();
		bindViews();

	}

	RatingBar designRating;
	RatingBar contentRating;
	RatingBar technicalRating;

	TextView designSubtitle, contentSubtitle, technicalSubtitle;
	TextView designLabel, contentLabel, technicalLabel;
	TextView titleText;

	public EditText commentsInput;
	Button submitButton;

	/**
	 * Scores start as the string "0" and priority as "Low", and they hold these values until
	 * something changes them. They are public, so code in the unnamed package, such as the
	 * listeners handed this activity, can reach them.
	 */
	public String designScore = "0";
	public String contentScore = "0";
	public String technicalScore = "0";
	public String priority = "Low";
	public String supportEmail = "apps@example.com";
	public String appName = "";
	String feedbackText = "";

	RadioButton highRadio, mediumRadio, lowRadio;

	private void bindViews(){
		designRating = findViewById(ViewIds.xratingBarDesign);
		contentRating = findViewById(ViewIds.xratingBarContent);
		technicalRating = findViewById(ViewIds.xratingBarTechnical);
		designSubtitle = findViewById(ViewIds.xtxtvwSubtitleDesign);
		contentSubtitle = findViewById(ViewIds.xtxtvwSubtitleContent);
		technicalSubtitle = findViewById(ViewIds.xtxtvwSubtitleTechnical);
		designLabel = findViewById(ViewIds.xtxtvwDesign);
		contentLabel = findViewById(ViewIds.xtxtvwContent);
		technicalLabel = findViewById(ViewIds.xtxtvwTechnical);
		titleText = findViewById(ViewIds.xtxtvwTitle);
		// feedbackText has already been read from the extras at this point, which is why onCreate
		// calls bindViews after the extras block.
		titleText.setText(feedbackText);

		commentsInput = findViewById(ViewIds.xedtxtComments);
		submitButton = findViewById(ViewIds.xbtnSubmit);

		// Runs only after the three rating bars have been found, because before that the fields
		// are still null.
		attachRatingListeners();
		highRadio = findViewById(ViewIds.xradiobtnHigh);
		mediumRadio = findViewById(ViewIds.xradiobtnMedium);
		lowRadio = findViewById(ViewIds.xradiobtnLow);

		// All three radios share this activity as listener, so every tap reaches onClick and then
		// onRadioButtonClicked.
		highRadio.setOnClickListener(this);
		mediumRadio.setOnClickListener(this);
		lowRadio.setOnClickListener(this);

		submitButton.setOnClickListener(new FeedbackSubmitListener(this));


	}

	/**
	 * Initialize the Toolbar
	 */
	void setupToolbar(){
		Toolbar toolbar = findViewById(ViewIds.xtoolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar can return null, so the up arrow is enabled only when a bar exists.
		if(actionBar != null)
			actionBar.setDisplayHomeAsUpEnabled(true);

		// Replaces the default up arrow with the app's own drawable.
		Drawable upArrow = getResources().getDrawable(DrawableIds.ic_back_noti_hub);
		getSupportActionBar().setHomeAsUpIndicator(upArrow);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		boolean handled = false;

		// android.R.id.home is the id the up arrow reports. Any other item goes to the default
		// handling, and its result is returned.
		switch (item.getItemId()){
			case android.R.id.home:
				finish();
				handled = true;
				break;
			default:
				handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}


	public void onRadioButtonClicked(View view) {
		// The cast assumes a RadioButton, and it holds because onClick is registered only on the
		// three radios.
		boolean checked = ((RadioButton) view).isChecked();

		// A branch acts only when its button has just become checked: it unchecks the other two
		// and stores its own label. Example: with Low checked, tapping High unchecks Low and
		// Medium and sets priority to "High". A tap that leaves the button unchecked, or any other
		// view id, changes nothing.
		if(view.getId() == ViewIds.xradiobtnHigh){
			if (checked){
				lowRadio.setChecked(false);
				mediumRadio.setChecked(false);
				priority = "High";
			}
		}
		else if(view.getId() == ViewIds.xradiobtnMedium){
			if (checked){
				lowRadio.setChecked(false);
				highRadio.setChecked(false);
				priority = "Medium";
			}
		}
		else if(view.getId() == ViewIds.xradiobtnLow){
			if (checked){
				highRadio.setChecked(false);
				mediumRadio.setChecked(false);
				priority = "Low";
			}
		}

	}

	private void attachRatingListeners(){
		// Each bar gets its own listener class built with this activity, one per score.
		designRating.setOnRatingBarChangeListener(new DesignRatingListener(this));
		contentRating.setOnRatingBarChangeListener(new ContentRatingListener(this));
		technicalRating.setOnRatingBarChangeListener(new TechnicalRatingListener(this));
	}

	@Override
	public void onClick(View v){
		onRadioButtonClicked(v);
	}


}
