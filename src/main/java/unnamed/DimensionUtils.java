/*
 * Converts dp to whole pixels using display density, dropping any fraction; 10 dp at 1.5 gives 15.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimensionUtils {
	public static int dpToPx(Resources resources, int dp)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
	}
}
