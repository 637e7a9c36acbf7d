/*
 * Holds an activity, a network choice and a bundle, and turns them into a single share each time
 * doSocialNetworking is called.
 */
package com.brabelor.newslib.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class SocialNetworkingManager
{
	public enum SocialNetworkType
	{
		FACEBOOK, TWITTER, WHATSAPP, EMAIL, MORE
	}

	Activity activity;
	SocialNetworkType type;
	SocialBundle bundle;

	public SocialNetworkingManager(Activity activity, SocialNetworkType type, SocialBundle bundle)
	{
		this.activity = activity;
		this.type = type;
		this.bundle = bundle;
	}

	/**
	 * Hands the bundle's message and link to the network's app, or to the system chooser for MORE
	 * and when that app is not installed.
	 */
	public void doSocialNetworking()
	{
		// The link is added on a new line only when the message does not already contain it. For
		// example, the message "Read this" with link L gives "Read this\nL". PostMessage must not
		// be null whenever ulink is set, because contains is called on it.
		String text = bundle.ulink == null || bundle.PostMessage.contains(bundle.ulink) ? bundle.PostMessage : bundle.PostMessage + "\n" + bundle.ulink;
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, bundle.app_name);
		send.putExtra(Intent.EXTRA_TEXT, text);
		Intent chooser = Intent.createChooser(send, "Share via...");
		Intent target;
		switch (type)
		{
			case FACEBOOK:
				target = new Intent(send).setPackage("com.facebook.katana");
				break;
			case TWITTER:
				target = new Intent(send).setPackage("com.twitter.android");
				break;
			case WHATSAPP:
				target = new Intent(send).setPackage("com.whatsapp");
				break;
			case EMAIL:
				// SENDTO with a bare mailto: uri limits the match to email apps. It gets its own
				// subject and text because it is not a copy of send.
				target = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
				target.putExtra(Intent.EXTRA_SUBJECT, bundle.app_name);
				target.putExtra(Intent.EXTRA_TEXT, text);
				break;
			default:
				target = chooser;
		}
		// When no installed app handles the target, the chooser is started instead, so the user
		// can still pick another app.
		if (target.resolveActivity(activity.getPackageManager()) == null)
			target = chooser;
		activity.startActivity(target);
	}
}
