/*
 * Scroll listener that holds the notification hub activity. Its onScrolled does nothing, so
 * scrolling triggers no behaviour.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.zenvodex.news.NotificationHubAct;

public class NotificationScrollListener extends RecyclerView.OnScrollListener {

    final NotificationHubAct activity;

    public NotificationScrollListener(NotificationHubAct activity){
        this.activity = activity;

    }

    @Override
    public void onScrolled(RecyclerView recyclerView,
                           int dx, int dy) {
    }
}
