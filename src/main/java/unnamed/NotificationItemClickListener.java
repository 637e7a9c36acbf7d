/*
 * Handles a tap on a notification row by opening the sharing screen with that notification's text
 * as the SHARE_TITLE extra, then logs an analytics event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvodex.news.NotificationHubAct;
import com.zenvodex.news.SharingAct;
import com.brabelor.newslib.helper.AnalyticsHelper;

public class NotificationItemClickListener implements ItemClickCallback {

    final NotificationHubAct activity;

    public NotificationItemClickListener(NotificationHubAct activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, SharingAct.class);
        // The adapter position indexes straight into the activity's notifications list, so the
        // list order must match the rows.
        intent.putExtra("SHARE_TITLE", activity.notifications.get(position).getStrNotificationText());

        // CLEAR_TOP finishes any activities above an existing sharing screen instead of stacking a
        // new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivity(intent);

        AnalyticsHelper.getInstance(activity).TrackEvent("Notification Hub Screen",
                "Notifications List", "Notifications List Item Clicked", null);
    }
}
