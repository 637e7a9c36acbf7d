/*
 * Fades a container's outline over 500 ms: each run reads the time elapsed since the container's
 * start time, sets the outline alpha and re-posts the container's updater after 16 ms until time
 * runs out, then sets alpha to 0 and stops the container.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import com.zenvodex.news.view.OutlineContainer;

public class OutlineAnimationRunnable implements Runnable {
	final OutlineContainer container;

	public OutlineAnimationRunnable(OutlineContainer container) {
		this.container = container;
	}

	@Override
	public void run() {
		final long currentTime = AnimationUtils.currentAnimationTimeMillis();
		final long totalElapsedTime = currentTime - OutlineContainer.getStartTime(this.container);

		if (totalElapsedTime >= 500L) {
			// We're done
			OutlineContainer.setOutlineAlpha(this.container,0.0f);
			this.container.invalidate();
			this.container.stop();
		} else {
			// We're running
			OutlineContainer.setOutlineAlpha(this.container,OutlineContainer.getInterpolator(this.container).getInterpolation(1.0f - totalElapsedTime / 500.0f));
			this.container.invalidate();
			this.container.postDelayed(OutlineContainer.getUpdater(this.container), 16L);
		}
	}
}
