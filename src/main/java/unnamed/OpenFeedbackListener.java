/*
 * Opens the rate-us library's Feedback screen from its MainActivity, passing an app name and a
 * screen title as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brabelor.rateus.Feedback;
import com.brabelor.rateus.MainActivity;

public class OpenFeedbackListener implements View.OnClickListener {
	final MainActivity activity;

	public OpenFeedbackListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both extras are fixed strings here, not read from the app's resources.
		activity.startActivity(new Intent(activity, Feedback.class).putExtra("Appname", "App name").putExtra("FeedbackString", "Feedback & Rating"));
	}
}
