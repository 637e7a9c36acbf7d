/*
 * Handles GCM callbacks. onMessage reads the "body" extra and an optional "deeplinking" extra. It
 * drops messages that arrive in the user's quiet hours. Otherwise showNotification stores the
 * message through DatabaseHelper_Notification and posts a notification that opens SplashAct when
 * tapped and has a Share action that sends a broadcast. Registration callbacks write the id into
 * the static UserRegistration.registrationId, which UserRegistration sends to the server.
 */
package com.zenvodex.news.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.zenvodex.news.R;
import com.zenvodex.news.SplashAct;
import com.brabelor.newslib.helper.DatabaseHelper_Notification;
import com.brabelor.newslib.utilities.Utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import unnamed.GcmMessenger;

public class GCMIntentService extends GCMBaseIntentService {
	private static final String LOG_TAG = "GCMIntentService";

	@SuppressWarnings("hiding")
	private static final String SHARE_ACTION = "android.intent.action.SMART_PHOTOGRAPHY_SHARE_ACTION";

	
	public GCMIntentService() {
		// This sender id matches the one UserRegistration.registerForPush passes to
		// GCMRegistrar.register.
		super("YOUR_GCM_SENDER_ID");
	}

	/**
	 * Formats epoch milliseconds with the given pattern in the US locale. The calendar round trip
	 * returns the same instant, so the result equals formatting new Date(date) directly.
	 */
	public static String formatDate(long date, String format) {
		Date dateon = new Date(date);

		Calendar c;
		c = new GregorianCalendar(Locale.US);
		c.setTime(dateon);

		Date today = c.getTime();

		SimpleDateFormat sf = new SimpleDateFormat(format, Locale.US);
		return sf.format(today);
	}

	public static void showNotification(Context ctx, String message, String payload) {

		// The cast keeps only the low 32 bits of the time. That int is both the notification id
		// and the PendingIntent request code, so notifications posted at different moments get
		// separate intents. The full long is what gets stored.
		long unique = System.currentTimeMillis();
		int notiIdInt = (int) unique;
		String notiIdStr = String.valueOf(notiIdInt);

		DatabaseHelper_Notification noti = new DatabaseHelper_Notification(
				ctx);

		// The message is saved before anything is shown. Quiet-hour messages never reach this
		// method, so they are not saved.
		noti.insertNotification(message, unique);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				ctx);

		builder.setSmallIcon(getNotificationIcon());

		Intent viewIntent = new Intent(ctx, SplashAct.class);
		// If SplashAct is already in the task, it is reused and brought forward, and the
		// activities above it are cleared, instead of a second copy being started.
		viewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
				| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		viewIntent.putExtra("fromNotification", true);
		viewIntent.putExtra("NOTIFICATION_MESSAGE", message);
		viewIntent.putExtra("NOTIFICATION_DEEPLINKING_PAYLOAD",
				payload);
		viewIntent.putExtra("SharingType", "View");
		viewIntent.putExtra("NOTIFICATION_ID", notiIdStr);

		// Flags are 0 here, so an existing PendingIntent with the same request code would be
		// returned with its old extras. The per-notification request code avoids that.
		PendingIntent viewPendingIntent = PendingIntent.getActivity(ctx,
				notiIdInt, viewIntent, 0);


		Intent sharingIntent = new Intent();
		Bundle b = new Bundle();
		b.putString("2", message);
		b.putString("22", notiIdStr);
		b.putString("222", payload);
		sharingIntent.putExtras(b);
		sharingIntent.setAction(SHARE_ACTION);

		// FLAG_UPDATE_CURRENT swaps in these extras if a matching broadcast PendingIntent already
		// exists.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx,
				notiIdInt, sharingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		builder.setContentIntent(pendingIntent);
		
		builder.setLargeIcon(BitmapFactory.decodeResource(
				ctx.getResources(), R.mipmap.ic_launcher));

		builder.setContentTitle(message);
		builder.setAutoCancel(true);
		builder.setContentText(message);
		builder.setSubText(message);

		RemoteViews remoteView = new RemoteViews(
				ctx.getApplicationContext().getPackageName(),
				R.layout.custom_notification);
		remoteView.setImageViewResource(R.id.notification_image,
				R.mipmap.ic_launcher);
		remoteView.setTextViewText(R.id.notification_text, message);
		builder.setContent(remoteView);

		NotificationManager mNotifyMgr = (NotificationManager) ctx
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// This is the notification actually posted. BigTextStyle shows the whole message, a tap
		// opens SplashAct, and "Share" fires the broadcast.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				ctx).setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle("Smart Photography").setContentText(message)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
				.setDefaults(Notification.DEFAULT_VIBRATE)
				.setContentIntent(viewPendingIntent)
				.addAction(0, "Share", pendingIntent).setAutoCancel(true);

		Utilities utilities = new Utilities(ctx);
		
		if (utilities
				.getFromPreferences("NotificationSound", true)) {

			// When the "NotificationSound" preference is on (the default), a sound bundled in the
			// app package plays. Otherwise the notification only vibrates.
			mBuilder.setSound(Uri.parse("android.resource://com.zenvodex.news/" + R.raw.custom_notification));
		} else {
			mBuilder.setSound(null);
		}

		// Each message gets its own id, so a new notification is added instead of replacing the
		// previous one.
		mNotifyMgr.notify(notiIdInt, mBuilder.build());

	}

	private static int getNotificationIcon() {
		final boolean whiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
		return whiteIcon ? R.mipmap.ic_launcher : R.mipmap.ic_launcher;
	}

	/**
	 * The id is read back from GCMRegistrar rather than taken from regId. Any exception is only
	 * printed, so a failure leaves the static id unchanged.
	 */
	@Override
	protected void onRegistered(Context context, String regId) {
		try {

			Log.i(LOG_TAG, "Device registered: regId = " + regId);
			GcmMessenger.displayMessage(context,
					"From GCM: device successfully registered!");

			UserRegistration.registrationId = GCMRegistrar
					.getRegistrationId(this);
			Log.v(LOG_TAG, "regId = " + UserRegistration.registrationId);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onUnregistered(Context context, String regId) {
		Log.i(LOG_TAG, "Device unregistered");
		GcmMessenger.displayMessage(context,
				"From GCM: device successfully unregistered!");
		if (!GCMRegistrar.isRegisteredOnServer(context)) {
			Log.i(LOG_TAG, "Ignoring unregister callback");
		}
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.i(LOG_TAG, "Received message");
		String deeplinkingPayload = null;
		// getExtras() must not be null here; every step below reads from it.
		if (intent.getExtras().containsKey("deeplinking")) {
			deeplinkingPayload = intent.getExtras().getString("deeplinking");
		}

		// Messages without a "body" extra are ignored entirely.
		if (intent.getExtras().containsKey("body")) {
			String message = intent.getExtras().getString("body");
			Log.i(LOG_TAG, "Received message " + message);
			if (deeplinkingPayload != null) {
				// A missing payload, an empty one, or the text "null" in any letter case all make
				// the payload fall back to the message text.
				if (deeplinkingPayload.equalsIgnoreCase("")
						|| deeplinkingPayload.equalsIgnoreCase("null")) {
					deeplinkingPayload = message;
				}
				showIfNotQuietHours(context, message, deeplinkingPayload);

			} else {
				showIfNotQuietHours(context, message, message);
			}
		}
	}

	/**
	 * Quiet hours apply only while "MANAGE_DND_NOTIFICATIONS" is on (the default). The start and
	 * end hours default to 23 and 7; a start below the end is a range within one day. If start
	 * equals end, nothing is ever quiet. The start hour is quiet; in the end hour only minute 0
	 * counts. With the defaults, 23:10, 02:30 and 07:00 are quiet, while 07:15 is shown.
	 */
	private void showIfNotQuietHours(Context context, String message,
			String deeplinkingPayload) {
		boolean isQuietHours = false;

		Utilities utilities = new Utilities(context);

		if (utilities.getFromPreferences(
				"MANAGE_DND_NOTIFICATIONS", true)) {

			long date = System.currentTimeMillis();
			int fromValue = utilities.getFromPreferences(
					"MANAGE_DND_NOTIFICATIONS_START", 23);
			int toValue = utilities.getFromPreferences(
					"MANAGE_DND_NOTIFICATIONS_END", 7);

			Date dateOb = new Date(date);

			// getHours and getMinutes use the device's default time zone, so the quiet window
			// follows local time.
			int hour = dateOb.getHours();
			int min = dateOb.getMinutes();

			if (fromValue != toValue) {
				// For a same-day range this needs start ≤ hour ≤ end. For a range that wraps past
				// midnight, it matches any hour from the start up to 23. Example with start 13 and
				// end 15: 14:40 and 15:00 are quiet, while 15:01 and 12:59 are shown.
				if (hour >= fromValue && (fromValue > toValue || hour <= toValue)) {

					if (toValue != hour || min <= 0) {
						isQuietHours = true;
					}
				} else if (hour <= toValue && fromValue > toValue) {
					if (toValue != hour || min <= 0) {
						isQuietHours = true;
					}

				}
			}
		}

		// A quiet-hours message is dropped: it is neither stored nor shown later.
		if (!isQuietHours) {
			showNotification(context, message, deeplinkingPayload);
			GcmMessenger.displayMessage(context, message);
		}
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i(LOG_TAG, "Received deleted messages notification");
		String message = "From GCM: server deleted " + total
				+ " pending messages!";
		GcmMessenger.displayMessage(context, message);
		// This notice skips the quiet-hours check and carries an empty payload.
		showNotification(context, message, "");

	}

	@Override
	public void onError(Context context, String errorId) {
		Log.i(LOG_TAG, "Received error: " + errorId);
		GcmMessenger.displayMessage(context, "From GCM: error (" + errorId
				+ ").");
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.i(LOG_TAG, "Received recoverable error: " + errorId);
		Log.v(LOG_TAG, errorId);
		GcmMessenger.displayMessage(context, "From GCM: recoverable error ("
				+ errorId + ").");
		// Returning the base result keeps the library's own retry decision.
		return super.onRecoverableError(context, errorId);
	}

}
