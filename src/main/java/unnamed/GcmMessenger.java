/*
 * Holds the constants for push messaging, plus a helper that broadcasts a text message so a
 * registered receiver can show it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class GcmMessenger {
	 
	// give your server registration url here
    static final String SERVER_URL = "http://203.0.113.10:8081/GCMServerApplication";
 
    // Google project id
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
 
    /**
     * Tag used on log messages.
     */
    static final String TAG = "GCMDemo";
 
    /**
     * The broadcast and its receivers have to use exactly this action string for the message to
     * arrive.
     */
    public static final String DISPLAY_MESSAGE_ACTION =
            "com.google.android.gcm.demo.app.DISPLAY_MESSAGE";
 
    public static final String EXTRA_MESSAGE = "message";
 
    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public static void displayMessage(Context context, String message) {
        // Receivers registered for DISPLAY_MESSAGE_ACTION get the text under the EXTRA_MESSAGE
        // key. If no receiver is registered, the broadcast goes nowhere.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
