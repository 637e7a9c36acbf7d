/*
 * Handles the feedback form's submit: logs an analytics event, builds a plain-text report from the
 * Feedback activity's scores, priority and comment box, and opens an email app addressed to its
 * support address.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.rateus.Feedback;

public class FeedbackSubmitListener implements View.OnClickListener {
	final Feedback feedback;

	public FeedbackSubmitListener(Feedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public void onClick(View v) {
		// Tracked before the email is built, so the event is logged even if sending fails.
		AnalyticsHelper.getInstance(feedback).TrackEvent("Feedback","Submit button clicked",	"Feedback",null);
		String messageBody = "Share your experience \n 1. Design : "
				+ feedback.designScore + " Stars \n 2. Content : "
				+ feedback.contentScore + " Stars \n 3. Technical : "
				+ feedback.technicalScore + " Stars" + "\n \nPriority : "
				+ feedback.priority + "" + "\n \nComments : "
				+ feedback.commentsInput.getText().toString();
		try {
			Intent email = new Intent(Intent.ACTION_SEND);

			email.putExtra(Intent.EXTRA_EMAIL,
					new String[] { feedback.supportEmail });
			email.putExtra(Intent.EXTRA_SUBJECT, "Android : "
					+ feedback.appName + " Feedback");
			email.setType("text/plain");
			email.putExtra(Intent.EXTRA_TEXT, messageBody);
			// Failures, such as no app handling ACTION_SEND, are only printed, so the tap then
			// does nothing visible.
			feedback.startActivity(email);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
