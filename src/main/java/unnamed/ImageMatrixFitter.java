/*
 * Scales the view's drawable to cover the whole view while keeping its aspect ratio, then centers
 * it so the overflow on one axis is cropped evenly. Any exception, such as one from a missing
 * drawable, is caught and printed.
 */
package unnamed;

import android.graphics.Matrix;
import android.widget.ImageView;

import com.zenvodex.news.adapter.NewsDetailsPagerAdpater;

public class ImageMatrixFitter implements Runnable {
	final NewsDetailsPagerAdpater adapter;
	final ImageView view;
	public ImageMatrixFitter(NewsDetailsPagerAdpater adapter, final ImageView view) {
		this.adapter=adapter;
		this.view=view;
	}
	@Override
	public void run() {
		try{
			Matrix matrix = new Matrix();
			matrix.reset();

			// These sizes are zero until the view has been laid out, so the result depends on this
			// running after layout.
			float screenWidth = view.getWidth();
			float screenHeight = view.getHeight();

			float bitmapWidth = view.getDrawable().getIntrinsicWidth();
			float bitmapHeight = view.getDrawable().getIntrinsicHeight();

			float finalBitmapWidth;
			float finalBitmapHeight;
			// Example: a 1080x1920 view and an 800x600 image compare 0.74 against 0.31, so the
			// scale is 1920/600 = 3.2, the image becomes 2560x1920 and centerX is (1080-2560)/2 =
			// -740.
			if (bitmapWidth / screenWidth > bitmapHeight / screenHeight) {
				/* Scale so that the height fits */
				matrix.setScale(screenHeight / bitmapHeight, screenHeight / bitmapHeight);
				finalBitmapWidth = bitmapWidth * screenHeight / bitmapHeight;
				finalBitmapHeight = screenHeight;
			} else {
				/* Scale so that the width fits */
				matrix.setScale(screenWidth / bitmapWidth, screenWidth / bitmapWidth);
				finalBitmapHeight = bitmapHeight * screenWidth / bitmapWidth;
				finalBitmapWidth = screenWidth;
			}
			/* To center the image we compute the top left pixel */
			float centerX = (screenWidth - finalBitmapWidth) / 2f;
			float centerY = (screenHeight - finalBitmapHeight) / 2f;
			matrix.postTranslate(centerX, centerY);
			view.setScaleType(ImageView.ScaleType.MATRIX);
			view.setImageMatrix(matrix);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
