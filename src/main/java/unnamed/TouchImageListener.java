/*
 * Drives drag, pinch and tap on a TouchImageView: every event goes to the scale detector first,
 * then a one-finger drag translates the view's matrix within limits, and after each event the
 * matrix is applied and the view redrawn. It toggles whether the parent may intercept touches, so
 * the parent can take over once the image sits at its horizontal edge.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.zenvodex.news.view.TouchImageView;

public class TouchImageListener implements View.OnTouchListener {

	final TouchImageView view;
	public TouchImageListener(TouchImageView view) {
		this.view = view;
	}
	@Override
	public boolean onTouch(View v, MotionEvent rawEvent) {
		view.scaleDetector.onTouchEvent(rawEvent);
		PointF curr = new PointF(rawEvent.getX(), rawEvent.getY());
		switch (rawEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.lastPoint.set(curr);
			view.startPoint.set(view.lastPoint);
			view.mode = 1; // drag

			TouchImageView.disallowParentIntercept(view);
			break;
		case MotionEvent.ACTION_MOVE:
			// Only drag mode moves the image; during a pinch ScaleListener sets mode 2, and after
			// a finger lifts the mode stays 0 until the next down.
			if (view.mode == 1) {
				float deltaX = curr.x - view.lastPoint.x;
				float deltaY = curr.y - view.lastPoint.y;
				float fixTransX = view.getFixDragTrans(deltaX, view.viewWidth, view.origWidth * view.saveScale);
				float fixTransY = view.getFixDragTrans(deltaY, view.viewHeight, view.origHeight * view.saveScale);
				view.matrix.postTranslate(fixTransX, fixTransY);
				view.fixTranslation();

				view.lastPoint.set(curr.x, curr.y);
				float leftTxt = view.matrixValues[Matrix.MTRANS_X];
				int val = (int) (view.getFixTrans(leftTxt, view.viewWidth, view.origWidth * view.saveScale) + fixTransX);

				// at the horizontal edge the parent may take over the drag
				if (val == 0)

				{
					TouchImageView.allowParentIntercept(view);
				} else {
					TouchImageView.disallowParentIntercept(view);
				}

			}
			break;

		case MotionEvent.ACTION_UP:
			view.mode = 0; // none
			int xDiff = (int) Math.abs(curr.x - view.startPoint.x);
			int yDiff = (int) Math.abs(curr.y - view.startPoint.y);
			// Movement under 3 pixels on both axes from the down point counts as a tap.
			if (xDiff < 3 && yDiff < 3) {
				view.performClick();
			}
			TouchImageView.allowParentIntercept(view);
			break;

		case MotionEvent.ACTION_POINTER_UP:
			view.mode = 0; // none
			break;
		}

		view.setImageMatrix(view.matrix);
		view.invalidate();

		// Returning true consumes every event, so the view's own touch handling doesn't run.
		return true;
	}

}
