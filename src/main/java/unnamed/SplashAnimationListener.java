/*
 * When the splash animation ends, makes the image visible and then asks SplashAct to check
 * connectivity; start and repeat do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.zenvodex.news.SplashAct;

/**
 * Keeps the splash image shown once its entry animation ends; SplashAct has already scheduled the
 * move to the main screen.
 */
public class SplashAnimationListener implements Animation.AnimationListener {
	final SplashAct activity;

	public SplashAnimationListener(SplashAct activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.splashImage.setVisibility(View.VISIBLE);
		// This runs only after the animation has finished, so the connectivity check starts once
		// the image is on screen.
		activity.checkConnectivity();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
