/*
 * Eases animation progress with a cubic ease-out, (t−1)³+1, so an input of 0.5 maps to 0.875 and
 * motion slows near the end.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.zenvodex.news.view.OutlineContainer;

public class CubicEaseOutInterpolator implements Interpolator{
	final OutlineContainer container;

	public CubicEaseOutInterpolator(OutlineContainer container) {
		this.container = container;
	}
	public float getInterpolation(float t) {
		t -= 1.0f;
		return t * t * t + 1;
	}


}
