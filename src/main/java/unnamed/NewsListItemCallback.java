/*
 * Receives the tapped row's view and its bound adapter position.
 */
package unnamed;

import android.view.View;

public interface NewsListItemCallback {
	public void onItemClick(View v, int position);
}
