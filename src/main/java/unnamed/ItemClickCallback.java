/*
 * Callback for a click on a list item, giving the clicked view and its position.
 */
package unnamed;

import android.view.View;

public interface ItemClickCallback {
	public void onItemClick(View v, int position);
}
