/*
 * Forwards any tap to the top-news listener with the page last recorded as current, not a value
 * taken from the tapped view.
 */
package unnamed;

import android.view.View;

class ItemClickHandler implements View.OnClickListener {
    final TopNewsAdapter adapter;

    ItemClickHandler(TopNewsAdapter adapterRef) {
        this.adapter = adapterRef;
    }

    @Override
    public void onClick(View view) {
        adapter.topNewsListener.onItemClick(adapter.currentPage);
    }
}
