/*
 * Displays a picture through an explicit Matrix so that it can be zoomed and panned. fitImage
 * computes the fitted scale and centring and records the fitted size in origWidth and origHeight;
 * saveScale then tracks extra zoom on top of that. ScaleListener and TouchImageListener work on
 * the public fields directly, and fixTranslation with getFixTrans keeps the scaled picture from
 * drifting out of place. The parent-intercept helpers let touch handlers keep a gesture from an
 * enclosing pager or give it back.
 */
package com.zenvodex.news.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

import unnamed.ScaleListener;
import unnamed.TouchImageListener;

/**
 * An ImageView that fits its picture and lets the user pinch-zoom it (ScaleListener) and drag it
 * (TouchImageListener) within its bounds.
 */
public class TouchImageView extends ImageView {

	public int mode = 0; // 0 none, 1 drag, 2 zoom
	/**
	 * Zoom relative to the fitted size: 1 means fitted, and onMeasure refits only at 1.
	 */
	public float saveScale = 1f;
	/**
	 * minScale and maxScale bound the zoom to between 1 and 3 times the fitted size.
	 */
	public float minScale = 1f;
	public float maxScale = 3f;
	/**
	 * Size of the fitted picture in view pixels at saveScale 1; the content size is this times
	 * saveScale.
	 */
	public float origWidth, origHeight;
	public int viewWidth, viewHeight;
	public Matrix matrix;
	public float[] matrixValues;
	public ScaleGestureDetector scaleDetector;
	public PointF lastPoint = new PointF();
	public PointF startPoint = new PointF();

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setClickable(true);
		matrix = new Matrix();
		matrixValues = new float[9];
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		setImageMatrix(matrix);
		// The MATRIX scale type makes the view draw with the image matrix instead of fitting the
		// picture itself.
		setScaleType(ScaleType.MATRIX);
		setOnTouchListener(new TouchImageListener(this));
	}

	public static void allowParentIntercept(TouchImageView view) {
		ViewParent parent = view.getParent();
		if (parent != null) {
			// Passing false hands touch interception back to the parent, so an enclosing pager can
			// take the swipe again.
			parent.requestDisallowInterceptTouchEvent(false);
		}
	}

	public static void disallowParentIntercept(TouchImageView view) {
		ViewParent parent = view.getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
	}

	/**
	 * Moves the picture back so that it covers the view where it is larger, and stays inside it
	 * where it is smaller.
	 */
	public void fixTranslation() {
		matrix.getValues(matrixValues);
		// For example, origWidth 800 at saveScale 2 gives a content width of 1600 px, which is
		// checked against viewWidth.
		float fixTransX = getFixTrans(matrixValues[Matrix.MTRANS_X], viewWidth, origWidth * saveScale);
		float fixTransY = getFixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight, origHeight * saveScale);
		if (fixTransX != 0 || fixTransY != 0) {
			matrix.postTranslate(fixTransX, fixTransY);
		}
	}

	public float getFixTrans(float trans, float viewSize, float contentSize) {
		float minTrans, maxTrans;
		// Content smaller than the view may move only within it; larger content must cover the
		// view, so its offset lies between viewSize - contentSize and 0.
		if (contentSize <= viewSize) {
			minTrans = 0;
			maxTrans = viewSize - contentSize;
		} else {
			minTrans = viewSize - contentSize;
			maxTrans = 0;
		}
		// For example, view 1000 and content 1500 give a range of -500 to 0, so trans -600 returns
		// 100 and trans 50 returns -50.
		if (trans < minTrans) {
			return minTrans - trans;
		}
		if (trans > maxTrans) {
			return maxTrans - trans;
		}
		return 0;
	}

	/**
	 * A picture no larger than the view along an axis is not dragged along it.
	 */
	public float getFixDragTrans(float delta, float viewSize, float contentSize) {
		return contentSize <= viewSize ? 0 : delta;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// also called by ImageView's constructor, before the matrix exists
		if (matrix != null) {
			// A new picture starts unzoomed, so the previous zoom is not carried over to it.
			saveScale = 1f;
			fitImage();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The sizes come from the measure specs, not from the measured size.
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Only an unzoomed picture is refitted, so a layout pass does not undo the user's zoom.
		if (saveScale == 1f) {
			fitImage();
		}
		fixTranslation();
	}

	/**
	 * Scales the picture to fit the view, keeping its aspect ratio, and centres it.
	 */
	private void fitImage() {
		Drawable drawable = getDrawable();
		// With no sized drawable, or before the first measure, there is nothing to fit; onMeasure
		// fits the picture later.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
			return;
		}
		float width = drawable.getIntrinsicWidth();
		float height = drawable.getIntrinsicHeight();
		// For example, view 1000x800 and picture 500x500 give scale min(2, 1.6) = 1.6, a picture
		// of 800x800, spaceX 100 and spaceY 0.
		float scale = Math.min(viewWidth / width, viewHeight / height);
		float spaceX = (viewWidth - scale * width) / 2;
		float spaceY = (viewHeight - scale * height) / 2;
		matrix.setScale(scale, scale);
		matrix.postTranslate(spaceX, spaceY);
		// This equals scale times the drawable size, computed from the view size minus both
		// margins.
		origWidth = viewWidth - 2 * spaceX;
		origHeight = viewHeight - 2 * spaceY;
		setImageMatrix(matrix);
	}
}
