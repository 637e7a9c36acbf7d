/*
 * Stand-in for the Google Cloud Messaging client library (gcm.jar), which no registry serves:
 * the base service reads the GCM intents the receiver hands on and calls the app's callbacks.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService
{
	private final String[] senderIds;

	protected GCMBaseIntentService(String... senderIds)
	{
		super("GCMIntentService");
		this.senderIds = senderIds;
	}

	@Override
	protected final void onHandleIntent(Intent intent)
	{
		String action = intent.getAction();
		if (GCMRegistrar.ACTION_REGISTRATION.equals(action))
		{
			String regId = intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID);
			String unregistered = intent.getStringExtra("unregistered");
			String error = intent.getStringExtra("error");
			if (regId != null)
			{
				GCMRegistrar.setRegistrationId(this, regId);
				onRegistered(this, regId);
			}
			else if (unregistered != null)
			{
				GCMRegistrar.setRegistrationId(this, "");
				onUnregistered(this, unregistered);
			}
			else if (error != null)
			{
				// On SERVICE_NOT_AVAILABLE this registers again at once when onRecoverableError
				// allows it, whereas the real gcm.jar schedules the retry with exponential backoff
				// through AlarmManager.
				if (!"SERVICE_NOT_AVAILABLE".equals(error))
					onError(this, error);
				else if (onRecoverableError(this, error))
					GCMRegistrar.register(this, senderIds);
			}
		}
		else if (GCMRegistrar.ACTION_RECEIVE.equals(action))
		{
			if ("deleted_messages".equals(intent.getStringExtra("message_type")))
			{
				String total = intent.getStringExtra("total_deleted");
				onDeletedMessages(this, total == null ? 0 : Integer.parseInt(total));
			}
			else
				onMessage(this, intent);
		}
	}

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected void onDeletedMessages(Context context, int total)
	{
	}

	/** Called for SERVICE_NOT_AVAILABLE; returning true registers again. */
	protected boolean onRecoverableError(Context context, String errorId)
	{
		return true;
	}
}
