/*
 * Adds two things to the support ViewPager: a choice of page animation, and a map from position to
 * the adapter object for that page. setTransitionEffect installs or clears a page transformer.
 * setObjectForPosition fills the map, and findViewFromObject looks the object up and scans the
 * current children with the adapter's isViewFromObject to find its view.
 */
package com.zenvodex.news.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * A ViewPager with a page transition effect, which keeps the object of each position so that its
 * page view can be found again when the page is removed.
 */
public class JazzyViewPager extends ViewPager {

	public enum TransitionEffect {
		Standard, FlipHorizontal
	}

	private final HashMap<Integer, Object> objects = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context) {
		super(context);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		// Standard passes null, which removes any transformer set before; false keeps the normal
		// child drawing order.
		setPageTransformer(false, effect == TransitionEffect.FlipHorizontal ? new FlipHorizontalTransformer() : null);
	}

	public void setObjectForPosition(Object object, int position) {
		// A second object stored for the same position replaces the first.
		objects.put(position, object);
	}

	/**
	 * Returns the page view holding the object kept for position, or null when there is none.
	 */
	public View findViewFromObject(int position) {
		Object object = objects.get(position);
		PagerAdapter adapter = getAdapter();
		if (object == null || adapter == null) {
			return null;
		}
		// Only attached children are checked, so a page the pager has already removed is not found
		// even if its object is still mapped.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (adapter.isViewFromObject(child, object)) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Keeps both pages in place and turns them around their vertical axis: the leaving page turns
	 * away until edge-on at half way, where the coming page takes over.
	 */
	static class FlipHorizontalTransformer implements ViewPager.PageTransformer {
		@Override
		public void transformPage(View page, float position) {
			// Pages wholly off screen are reset, so a page scrolled away does not keep a
			// half-turned or hidden state.
			if (position <= -1 || position >= 1) {
				page.setTranslationX(0);
				page.setRotationY(0);
				page.setAlpha(1);
				return;
			}
			// This cancels the page's scroll offset so it turns in place. For example, position
			// 0.25 on a 1000 px page gives -250 px and 45 degrees.
			page.setTranslationX(-position * page.getWidth());
			page.setRotationY(180 * position);
			// At |position| 0.5 the page is edge-on at 90 degrees and becomes hidden, so only the
			// page nearer the centre is drawn.
			page.setAlpha(Math.abs(position) < 0.5f ? 1 : 0);
		}
	}
}
