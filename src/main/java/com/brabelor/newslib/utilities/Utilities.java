/*
 * Every method works on the context given at construction. The only other state is the progress
 * dialog, which is created on first show and then reused, so show and hide must be called on the
 * same Utilities object. getDate is static and needs no context.
 */
package com.brabelor.newslib.utilities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Network check, toasts, the progress dialog, the app's default shared preferences, date parsing
 * and image sharing, all for the context given to the constructor.
 */
public class Utilities
{
	Context context;
	ProgressDialog progressDialog;

	public Utilities(Context context)
	{
		this.context = context;
	}

	public boolean isOnline()
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, so that case reads
		// as offline. A network that exists but is still connecting also counts as offline.
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	public void showToast(String message)
	{
		showToast(message, context);
	}

	/**
	 * This overload lets a caller show a toast on a different context from the stored one.
	 */
	public void showToast(String message, Context context)
	{
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public void showNetworkErrorToast()
	{
		showToast(AppConstants.NetworkErrorMessage);
	}

	/**
	 * Shows a spinner dialog; only an Activity can host it, so other contexts show nothing.
	 */
	public void showProgressDialog()
	{
		// Also skipped once the activity is finishing, since its window is going away.
		if (!(context instanceof Activity) || ((Activity) context).isFinishing())
			return;
		if (progressDialog == null)
		{
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("Loading...");
			// Not cancelable, so the back key does not close it; hideProgressDialog does.
			progressDialog.setCancelable(false);
		}
		if (!progressDialog.isShowing())
			progressDialog.show();
	}

	public void hideProgressDialog()
	{
		// Does nothing when no dialog was ever shown or when it is already closed, so it can be
		// called on every exit path.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	SharedPreferences getPreferences()
	{
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean getFromPreferences(String key, boolean defaultValue)
	{
		return getPreferences().getBoolean(key, defaultValue);
	}

	public int getFromPreferences(String key, int defaultValue)
	{
		return getPreferences().getInt(key, defaultValue);
	}

	public long getFromPreferences(String key, long defaultValue)
	{
		return getPreferences().getLong(key, defaultValue);
	}

	public void saveInPreferences(String key, boolean value)
	{
		// apply writes to disk in the background, but the in-memory preferences change at once, so
		// a following getFromPreferences already sees the new value.
		getPreferences().edit().putBoolean(key, value).apply();
	}

	public void saveInPreferences(String key, int value)
	{
		getPreferences().edit().putInt(key, value).apply();
	}

	public void saveInPreferences(String key, long value)
	{
		getPreferences().edit().putLong(key, value).apply();
	}

	public float getFloatFromPreferences(String key, float defaultValue)
	{
		return getPreferences().getFloat(key, defaultValue);
	}

	public void saveFloatInPreferences(String key, float value)
	{
		getPreferences().edit().putFloat(key, value).apply();
	}

	/**
	 * Parses date with pattern (US locale); null when it does not match.
	 */
	public static Date getDate(String date, String pattern)
	{
		try
		{
			// A new formatter is made on each call, because SimpleDateFormat keeps parse state and
			// this static method may be used from several threads. A null date throws
			// NullPointerException, which this catch does not handle.
			return new SimpleDateFormat(pattern, Locale.US).parse(date);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Stores the picture in the media store and offers it through the share chooser.
	 */
	public void shareImage(Bitmap bitmap, String title)
	{
		// insertImage returns the new item's content URI as a string, or null when storing fails.
		// The picture stays in the media store after it has been shared.
		String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);
		if (path == null)
		{
			showToast("Unable to share image");
			return;
		}
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		shareIntent.putExtra(Intent.EXTRA_TEXT, title);
		Intent chooser = Intent.createChooser(shareIntent, "Share image via");
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
		if (!(context instanceof Activity))
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
