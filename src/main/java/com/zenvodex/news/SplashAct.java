/*
 * Runs the launch screen. It plays an entrance animation on the splash image and reads the
 * notification and share extras, which include those the broadcast receiver forwards. It then logs
 * the app's signing-key hashes and, when online with a last push registration more than a day old,
 * registers the device. After four seconds it hands control to SplashToBaseRunnable. Registration
 * gets a GCM registration id, gathers device, app and account details, and sends them as query
 * parameters in a GET request on the application's Volley queue. SplashResponseListener and
 * SplashErrorListener handle the reply. Launches that are not the task root may finish at once,
 * and Back is ignored.
 */
package com.zenvodex.news;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gcm.GCMRegistrar;
import com.brabelor.newslib.NewsApplication;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.utilities.MyLog;
import com.brabelor.newslib.utilities.Utilities;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

import unnamed.NewsConstants;
import unnamed.SplashAnimationListener;
import unnamed.SplashErrorListener;
import unnamed.SplashResponseListener;
import unnamed.SplashToBaseRunnable;

public class SplashAct extends AppCompatActivity {

	public Context context;
	public ImageView splashImage;
	Utilities utils;
	public String registrationId="";

	public void startDelayedNavigation(){
		// Created during onCreate on the main thread, so the runnable runs on that thread 4000 ms
		// after the call.
		new Handler().postDelayed(new SplashToBaseRunnable(this), 4000);
	}

	private String notificationMessage;
	public String deepLinkingPayload = null;
	public String sharingType = null;
	public String notificationId = null;

	/**
	 * Static accessor giving outside code, handed this activity, the private notification message.
	 */
	public static String getNotificationMessage(SplashAct act) {
		return act.notificationMessage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		splashImage = findViewById(R.id.ximgvwSplash);
		// The image starts invisible; the animation listener constructed with this activity
		// receives the animation's events.
		splashImage.setVisibility(View.INVISIBLE);
		Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.click_anim);
		startAnimation.setAnimationListener(new SplashAnimationListener(this));

		splashImage.startAnimation(startAnimation);
		context = this;
		utils = new Utilities(context);
		splashImage.setBackgroundResource(R.drawable.splash);

		Intent intent = getIntent();
		if (intent.hasExtra("NOTIFICATION_MESSAGE")) 
		{
			notificationMessage = intent.getExtras().getString("NOTIFICATION_MESSAGE");
			// With NOTIFICATION_MESSAGE present, only an exactly empty message in a non-root
			// launch finishes; null or non-empty messages continue. Without the extra, any launch
			// on top of an existing task finishes, so a repeat launch does not replay the splash.
			if (notificationMessage != null && notificationMessage.equals("") && !isTaskRoot()) 
			{
				finish();
				return;
			}
		}
		else if(!isTaskRoot())
		{
			finish();
			return;
		}
		// Get values from Intent and save in fields.
		Bundle extras = getIntent().getExtras();
		if (null != extras) 
		{            
			// Re-reads the same key, overwriting the earlier value, and collects the remaining
			// forwarded extras.
			notificationMessage = extras.getString("NOTIFICATION_MESSAGE");
			deepLinkingPayload = extras.getString("NOTIFICATION_DEEPLINKING_PAYLOAD");
			sharingType = extras.getString("SharingType");
			notificationId = extras.getString("NOTIFICATION_ID");
		}

		// Registration only queues a network request, so scheduling the navigation right after is
		// not held up by the network.
		logKeyHash();
		registerIfNeeded();
		startDelayedNavigation();
	}

	/**
	 * Logs the key hash of each app signature.
	 */
	private void logKeyHash() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				// One digest per signing signature; Base64 flag 0 is DEFAULT, which appends a line
				// break to the encoded text.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String code = new String(Base64.encode(md.digest(), 0));
				Log.e("keyhash", "keyhash= " + code);
				System.out.println("keyhash= " + code);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("name not found", e.toString());
		} catch (NoSuchAlgorithmException e) {
			Log.e("no such an algorithm", e.toString());
		} catch (Exception e) {
			Log.e("exception", e.toString());
		}
	}
	

	/**
	 * Registers the device with the push server when online and the last
	 * registration is older than a day.
	 */
	private void registerIfNeeded() {
		if (utils.isOnline()) {
			try {
				//In milliseconds
				int TOKEN_REFRESH_TIME = 1000 * 60 * 60 * 24;

				// With nothing stored the default 0 makes the difference the full current epoch
				// time, so a first online launch always registers.
				if ((System.currentTimeMillis() - utils.getFromPreferences(NewsConstants.TOKEN_REGISTRATION_TIME_PREF, 0L)) > TOKEN_REFRESH_TIME) {
					registerDevice(this);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Checks whether the device is online; the result is not used.
	 */
	public void checkConnectivity() {

		if (utils.isOnline()) {


		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		AnalyticsHelper.getInstance(this).TrackScreen("Splash Activity");
	}

	/**
	 * The empty body makes Back do nothing while the splash is showing.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Registers the device on the push server, on which the notification
	 * payload will be published. This is done only when the device has a GCM
	 * registration id.
	 * 
	 * @param context
	 */
	public void registerDevice(Context context) {
		try {
			// This local shadows the field and is built from the passed context; it is the one
			// handed to the request listeners.
			Utilities utils = new Utilities(context);
			registrationId = GCMRegistrar.getRegistrationId(context);
			
			MyLog.e("Token", registrationId);
			// An empty id means no registration yet; the id is read again afterwards, and if it is
			// still empty the block below is skipped, so no request is sent on this launch.
			if (registrationId.equals("")) {
				try {
					GCMRegistrar.register(context, "YOUR_GCM_SENDER_ID");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			try {
				registrationId = GCMRegistrar.getRegistrationId(context);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (registrationId != null && !registrationId.equals("")) {
				// Getting device id
				String deviceId = "";
				try {
					final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					deviceId = tm.getDeviceId();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// A null or empty device id is replaced by the fixed value "1234", so the
				// parameter is never blank.
				if (deviceId == null) {
					deviceId = "1234";
				} else if (deviceId.equals("")) {
					deviceId = "1234";
				}

				String device_details = android.os.Build.VERSION.RELEASE;
				// The same release string is sent both as DeviseDetails and as OSVersion.
				String osVersion = device_details;
				String username = null;

				// Getting Screen width and height
				int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
				int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

				SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
				mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				Date date = new Date();
				String lastUsedwithin = mSimpleDateFormat.format(date);
				// Under UTC the formatted text ends in milliseconds and "+0000". Dropping the last
				// 8 characters removes those digits and the zone, and "000Z" is appended. Example:
				// "T10:15:30.123+0000" becomes "T10:15:30.000Z".
				lastUsedwithin = lastUsedwithin.substring(0, lastUsedwithin.length() - 8) + "000Z";

				String appVersionCode = "";
				String appVersionName = "";

				try {
					PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
					appVersionName = pInfo.versionName;
					appVersionCode = String.valueOf(pInfo.versionCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String email = null;

				try {
					Pattern emailPattern = Patterns.EMAIL_ADDRESS;
					Account[] accounts = AccountManager.get(context).getAccounts();
					// Find email
					for (Account account : accounts) {
						// Every matching account name overwrites the previous one, so the last
						// match wins; email stays null if none match.
						if (emailPattern.matcher(account.name).matches()) {
							email = account.name;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
				// "ZenvoDex_ALL" is sent when no tags have been saved.
				String tags = settings.getString(NewsConstants.SAVED_TAGS_PREF, "ZenvoDex_ALL");

				String city = null;
				
				// String values go through Uri.encode so they are escaped for the query string.
				// username and city are joined unencoded and, being null, become the literal text
				// null. The numeric values are appended as they are.
				String urlToRouter = "http://push.example:82/api/Push/SetTokenUserData" +
						"?Platform=Android" +
						"&ProductCode=" + Uri.encode(getString(R.string.app_id_token_reg)) +
						"&tokenCode=" + Uri.encode(registrationId) +
						"&bIsDevelopment=false" +
						"&DeviseDetails=" + Uri.encode(device_details) +
						"&DeviceId=" + Uri.encode(deviceId) +
						"&OSVersion=" + Uri.encode(osVersion) +
						"&UserName=" + username +
						"&email=" + Uri.encode(email) +
						"&city=" + city +
						"&LastUsedwithin=" + Uri.encode(lastUsedwithin) +
						"&Model=" + Uri.encode(Build.MODEL) +
						"&AppVersionCode=" + appVersionCode +
						"&Manufacturer=" + Uri.encode(Build.MANUFACTURER) +
						"&Brand=" + Uri.encode(Build.BRAND) +
						"&AppVersion=" + Uri.encode(appVersionName) +
						"&ScreenWidth=" + screenWidth +
						"&ScreenHeight=" + screenHeight +
						"&Tags=" + Uri.encode(tags);

				StringRequest stringRequest = new StringRequest(Request.Method.GET, urlToRouter, new SplashResponseListener(this, utils), new SplashErrorListener(this, utils));
				// Adding to the application-wide request queue sends the request asynchronously;
				// the reply arrives in the listeners.
				NewsApplication.getInstance().getRequestQueue().add(stringRequest);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
