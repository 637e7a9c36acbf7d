/*
 * Loads all stored notifications from the notification database, clears the app's posted
 * notifications, and lists the stored ones in a vertical RecyclerView sorted by
 * NotificationClsComparator. If the launching intent carries a notification message equal to a
 * stored notification's text, the sharing screen opens with that text. The up button and back both
 * finish the activity, and analytics are started and stopped with the screen.
 */
package com.zenvodex.news;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.helper.DatabaseHelper_Notification;
import com.brabelor.newslib.helper.NotificationClsComparator;
import com.brabelor.newslib.template.NotificationCls;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.NotificationAdapter;
import unnamed.NotificationItemClickListener;
import unnamed.NotificationScrollListener;

public class NotificationHubAct extends AppCompatActivity 
{

	RecyclerView notificationList;
	NotificationAdapter adapter;
	RelativeLayout topLayout;
	DatabaseHelper_Notification notificationDb;
	/**
	 * Read once in onCreate and sorted in place before the adapter and openSharedNotification use
	 * it.
	 */
	public ArrayList<NotificationCls> notifications;
	private Utilities utilities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_hub);

		utilities = new Utilities(this);

		setActionBarTitle(getString(R.string.notification_hub));

		notificationDb = new DatabaseHelper_Notification(this);
		notifications = notificationDb.getAllNotifications();

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears every notification this app has posted each time the hub is created.
		notificationManager.cancelAll();

		setupRecyclerView();

		// Runs after sorting, so the first exact, case-sensitive match in sorted order is shared.
		openSharedNotification();
	}

	private void openSharedNotification() {
		try {
			Intent intent = getIntent();
			if (intent.hasExtra("NOTIFICATION_MESSAGE")) {
				String notificationMessage = intent.getExtras().getString("NOTIFICATION_MESSAGE");
				if (notificationMessage != null && !notificationMessage.equals("")) {
					for (int i = 0; i < notifications.size(); i++) {
						if (notificationMessage.equals(notifications.get(i).getStrNotificationText())) {

							Intent sharingIntent = new Intent(this, SharingAct.class);
							sharingIntent.putExtra("SHARE_TITLE", notifications.get(i).getStrNotificationText());
							// CLEAR_TOP reuses an existing SharingAct in the task and drops any
							// activities above it.
							sharingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(sharingIntent);
							return;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setActionBarTitle(CharSequence title)
	{
		ActionBar actionBar = getSupportActionBar();

		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDefaultDisplayHomeAsUpEnabled(true);
		actionBar.setHomeAsUpIndicator(R.drawable.ic_back_noti_hub);

		// Html.fromHtml turns the font tag into a coloured span; the title keeps a trailing space.
		title = Html.fromHtml("<font color='#247E90'>" + title + " </font>");
		actionBar.setTitle(title);
	}

	private void setupRecyclerView() 
	{
		notificationList = findViewById(R.id.xrclvwNotificationList);
		topLayout = findViewById(R.id.xrellayTopParent);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		notificationList.setLayoutManager(linearLayoutManager);
		// Fixed size lets the list skip re-measuring itself when adapter contents change.
		notificationList.setHasFixedSize(true);

		loadNotifications();
		setTopBackground();
	}

	private void loadNotifications()
	{
		// With no notifications, no adapter or scroll listener is set and only the toast appears.
		if(notifications.size() > 0)
		{
			// Sort the notifications
			Collections.sort(notifications, new NotificationClsComparator());

			adapter = new NotificationAdapter(this, notifications, false);
			adapter.setItemClickListener(new NotificationItemClickListener(NotificationHubAct.this));
			notificationList.setAdapter(adapter);
			notificationList.setOnScrollListener(new NotificationScrollListener(this));
		}

		else
			Toast.makeText(this, "No data available in Notification Hub", Toast.LENGTH_SHORT).show();
	}

	private void setTopBackground() 
	{
		if(topLayout != null) 
			topLayout.setBackgroundColor(getResources().getColor(R.color.white));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = false;

		switch (item.getItemId()) 
		{
		case android.R.id.home:

			// Up finishes this screen instead of navigating to a parent activity.
			finish();
			handled = true;
			break;

		default:

			handled = super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}

	@Override
	public void onBackPressed()
	{
		// Back finishes the activity directly, skipping any fragment back stack.
		finish();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		AnalyticsHelper.getInstance(this).onStart(getResources().getString(R.string.google_analytics_id), "Notification Hub Screen");
	}
	
	@Override
	protected void onStop() {
		// Analytics stop is reported before the framework's onStop runs.
		AnalyticsHelper.getInstance(this).onStop("Notification Hub Screen");
		super.onStop();
	}
}
