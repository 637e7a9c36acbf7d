/*
 * A FrameLayout that can paint a grey border over its children. outlineAlpha, from 0 to 1, sets
 * how strong the border is, and dispatchDraw paints it only while the value is above 0. The
 * animation runnable and its interpolator live in the container and reach its private state
 * through the static accessors.
 */
package com.zenvodex.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import unnamed.CubicEaseOutInterpolator;
import unnamed.OutlineAnimationRunnable;

/**
 * Wraps a page and draws a thin outline around it, which OutlineAnimationRunnable fades out over 500 ms.
 */
public class OutlineContainer extends FrameLayout {

	private final Paint outlinePaint = new Paint();
	private final Interpolator interpolator = new CubicEaseOutInterpolator(this);
	private final Runnable updater = new OutlineAnimationRunnable(this);
	private float outlineAlpha = 0.0f;
	private long startTime;

	public OutlineContainer(Context context) {
		super(context);
		outlinePaint.setColor(Color.GRAY);
		outlinePaint.setStyle(Paint.Style.STROKE);
		// The stroke is 2 dp wide, which is 4 px on a density of 2.
		outlinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		setWillNotDraw(false);
	}

	public static long getStartTime(OutlineContainer container) {
		return container.startTime;
	}

	public static void setOutlineAlpha(OutlineContainer container, float alpha) {
		container.outlineAlpha = alpha;
	}

	public static Interpolator getInterpolator(OutlineContainer container) {
		return container.interpolator;
	}

	public static Runnable getUpdater(OutlineContainer container) {
		return container.updater;
	}

	/**
	 * This only cancels a pending updater; outlineAlpha keeps its last value.
	 */
	public void stop() {
		removeCallbacks(updater);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn first, so the outline lies on top of them.
		super.dispatchDraw(canvas);
		if (outlineAlpha > 0) {
			// The rectangle is inset by half the stroke so the whole line stays inside the view;
			// an alpha of 0.5 gives a paint alpha of 127.
			float inset = outlinePaint.getStrokeWidth() / 2;
			outlinePaint.setAlpha((int) (255 * outlineAlpha));
			canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, outlinePaint);
		}
	}
}
