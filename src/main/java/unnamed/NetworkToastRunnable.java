/*
 * Shows a long toast in the middle of the screen asking the user to check the network.
 * ServerUtilities posts it to its handler, so it runs on that handler's thread.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

class NetworkToastRunnable implements Runnable{
	final ServerUtilities owner;
	Context context;
	NetworkToastRunnable(ServerUtilities owner, Context ctx){
		this.owner = owner;
		this.context = ctx;
	}
	
	@Override
	public void run() {
		// Create a toast object
		Toast toast = Toast.makeText(context, "Please check network connection ...", Toast.LENGTH_LONG);
		// Set toast location i.e. Absolute center of the screen
		toast.setGravity(Gravity.CENTER, 0, 0);
		// Display toast on screen
		toast.show();
	}
}
