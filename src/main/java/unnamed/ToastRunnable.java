/*
 * Shows a short toast with the given message in the middle of the screen.
 * ServerUtilities.showToast posts it to its handler.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

class ToastRunnable implements Runnable{
	final ServerUtilities owner;
	Context context;
	/**
	 * The message may be null. run() prefixes it with an empty string, so a null message shows as
	 * the text null.
	 */
	String message;
	ToastRunnable(ServerUtilities owner, Context ctx, String message){
		this.owner = owner;
		this.context = ctx;
		this.message = message;
	}
	
	@Override
	public void run() {
		// Create a toast object
		Toast toast = Toast.makeText(context, ""+message, Toast.LENGTH_SHORT);
		// Set toast location i.e. Absolute center of the screen
		toast.setGravity(Gravity.CENTER, 0, 0);
		// Display toast on screen
		toast.show();
	}
}
