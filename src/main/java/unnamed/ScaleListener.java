/*
 * Pinch-zoom handling for TouchImageView: each scale step multiplies the view's cumulative
 * saveScale, clamps it to minScale–maxScale and applies the matching factor to the view's matrix
 * before fixTranslation corrects the offsets. scaleBy applies the same clamped step directly and
 * always pivots at the view centre.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.zenvodex.news.view.TouchImageView;

public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	private final TouchImageView view;

	public ScaleListener(TouchImageView scaleImageView) {
		this.view = scaleImageView;
	}
	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		view.mode = 2; // zoom
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float mScaleFactor = detector.getScaleFactor();
		float orgScale = view.saveScale;
		view.saveScale *= mScaleFactor;
		if (view.saveScale > view.maxScale) {
			view.saveScale = view.maxScale;
			// The step is shrunk to land exactly on the limit: saveScale 2.8, maxScale 3 and
			// factor 1.2 give 3.36, which is clamped to 3 with factor 3/2.8 ≈ 1.071.
			mScaleFactor = view.maxScale / orgScale;
		} else if (view.saveScale < view.minScale) {
			view.saveScale = view.minScale;
			mScaleFactor = view.minScale / orgScale;
		}

		// While the scaled image still fits the view in either dimension, it zooms about the view
		// centre; otherwise it zooms about the fingers' focus point.
		if (view.origWidth * view.saveScale <= view.viewWidth || view.origHeight * view.saveScale <= view.viewHeight)
			view.matrix.postScale(mScaleFactor, mScaleFactor, view.viewWidth / 2, view.viewHeight / 2);
		else
			view.matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

		view.fixTranslation();
		return true;
	}

	public boolean scaleBy(float scaleFactor) {
		float mScaleFactor = scaleFactor;
		float orgScale = view.saveScale;
		view.saveScale *= mScaleFactor;
		if (view.saveScale > view.maxScale) {
			view.saveScale = view.maxScale;
			mScaleFactor = view.maxScale / orgScale;
		} else if (view.saveScale < view.minScale) {
			view.saveScale = view.minScale;
			mScaleFactor = view.minScale / orgScale;
		}
			view.matrix.postScale(mScaleFactor, mScaleFactor, view.viewWidth / 2, view.viewHeight / 2); // / scale relative to centre of current view
		view.fixTranslation(); // trigger matrix check+correction
		return true;
	}
}
