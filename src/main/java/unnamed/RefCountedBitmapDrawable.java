/*
 * Keeps two usage counts for a bitmap drawable, one for targets and one for displaying views, and
 * recycles the bitmap once both are zero or below, provided a target has used it at least once.
 * Each counter change re-checks this under the object's lock.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class RefCountedBitmapDrawable extends BitmapDrawable {
	static final String TAG = "CountingBitmapDrawable";
	private boolean recycleWanted;
	private int displayRefs = 0;
	private int targetRefs = 0;

	public RefCountedBitmapDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}

	/** Counts a target using this drawable; the first use allows later recycling. */
	public void setTargetInUse(boolean isInUse) {
		synchronized (this) {
			if (isInUse) {
				++targetRefs;
				recycleWanted = true;
			} else {
				--targetRefs;
			}
		}
		recycleIfUnused();
	}

	/** Counts a view displaying this drawable. */
	public void setDisplayInUse(boolean isInUse) {
		synchronized (this) {
			if (isInUse)
				++displayRefs;
			else
				--displayRefs;
		}
		recycleIfUnused();
	}

	private synchronized void recycleIfUnused() {
		// A drawable that is only ever displayed is never recycled, and a bitmap already recycled
		// is skipped.
		if (displayRefs <= 0 && targetRefs <= 0 && recycleWanted && hasLiveBitmap()) {
			getBitmap().recycle();
		}
	}

	private synchronized boolean hasLiveBitmap() {
		final Bitmap bitmap = getBitmap();
		return bitmap != null && !bitmap.isRecycled();
	}
}
