/*
 * A DrawerLayout that is always measured with EXACTLY specs, keeping whatever width and height the
 * parent offers.
 */
package com.zenvodex.news.layout;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

public class MDrawerLayout extends DrawerLayout {
	public MDrawerLayout(Context context) {
	    super(context);
	}
	public MDrawerLayout(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}
	public MDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
	    // Only the mode changes, not the size. A parent may measure with wrap_content or AT_MOST,
	    // but DrawerLayout rejects any mode other than EXACTLY, so this rewrap lets it be placed
	    // there.
	    super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
	}
}
