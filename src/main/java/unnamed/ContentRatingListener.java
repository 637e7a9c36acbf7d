/*
 * Copies the content rating into the feedback's contentScore, as text, every time the bar changes.
 */
package unnamed;

import android.widget.RatingBar;

import com.brabelor.rateus.Feedback;

public class ContentRatingListener implements RatingBar.OnRatingBarChangeListener {
	final Feedback feedback;

	public ContentRatingListener(Feedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// The value is read from the bar itself; for example, 3.5 stars is stored as "3.5" and 4
		// stars as "4.0".
		feedback.contentScore = String.valueOf(ratingBar.getRating());
	}
}
