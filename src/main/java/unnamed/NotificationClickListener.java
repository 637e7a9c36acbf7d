/*
 * Reports a tap on a notification row to the adapter's click callback with the position captured
 * at bind time; if no callback has been set, the tap is ignored.
 */
package unnamed;

import android.view.View;

class NotificationClickListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    final int position;

    NotificationClickListener(NotificationAdapter adapterRef, int posRef) {
        this.adapter = adapterRef;
        this.position = posRef;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, position);
        }
    }
}
