/*
 * Copies the design rating into the feedback's designScore, as text, every time the bar changes.
 */
package unnamed;

import android.widget.RatingBar;

import com.brabelor.rateus.Feedback;

public class DesignRatingListener implements RatingBar.OnRatingBarChangeListener {
	final Feedback feedback;

	public DesignRatingListener(Feedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// The value is read from the bar itself; for example, 4 stars is stored as "4.0".
		feedback.designScore = String.valueOf(ratingBar.getRating());
	}
}
