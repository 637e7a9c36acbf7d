/*
 * Copies the technical rating into the feedback's technicalScore, as text, every time the bar
 * changes.
 */
package unnamed;

import android.widget.RatingBar;

import com.brabelor.rateus.Feedback;

public class TechnicalRatingListener implements RatingBar.OnRatingBarChangeListener {
	final Feedback feedback;

	public TechnicalRatingListener(Feedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// The value is read from the bar itself; for example, 2.5 stars is stored as "2.5".
		feedback.technicalScore = String.valueOf(ratingBar.getRating());
	}
}
