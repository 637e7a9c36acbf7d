/*
 * Page transformer that shifts one child view of each visible page by a fraction of that page's
 * offset.
 */
package com.zenvodex.news.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Moves one view of each page (found by id) against the swipe, so it slides slower than its page.
 */
public class ParallaxPagerTransformer implements ViewPager.PageTransformer {

	private final int viewId;
	private float coefficient = 1.0f;

	public ParallaxPagerTransformer(int viewId) {
		this.viewId = viewId;
	}

	public void setParallaxCoefficient(float coefficient) {
		this.coefficient = coefficient;
	}

	@Override
	public void transformPage(View page, float position) {
		View view = page.findViewById(viewId);
		if (view != null && position > -1 && position < 1) {
			// For example, width 1000, position 0.5 and coefficient 0.5 give -250 px, half the
			// page's offset. Pages at or beyond ±1 keep their last translation.
			view.setTranslationX(-position * page.getWidth() * coefficient);
		}
	}
}
