/*
 * Shows stored notifications as cards in a RecyclerView. Each bind writes the text, turns the
 * notification's ID into a time with formatDate, and passes it to TimeAgoFormatter for an "ago"
 * label. It also attaches a listener that reports the row position to the ItemClickCallback and
 * resets the card colours. The markAsRead flag given to the constructor decides whether binding
 * also records the notification as read through DatabaseHelper_Notification.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvodex.news.R;
import com.brabelor.newslib.helper.DatabaseHelper_Notification;
import com.brabelor.newslib.template.NotificationCls;
import com.brabelor.newslib.utilities.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with its argument, held by reference; getItemCount
     * reads its size.
     */
    ArrayList<NotificationCls> notifications = new ArrayList<>();
    DatabaseHelper_Notification databaseHelper;
    /**
     * While false, every bind calls markNotificationAsRead for that row's ID.
     */
    boolean markAsRead = false;
    ItemClickCallback itemClickListener;
    Context context;
    Utilities utilities;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNotificationView((NotificationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateNotificationView(parent, viewType);
    }

    public NotificationAdapter(Context context, ArrayList<NotificationCls> notifications, boolean markAsRead) {
        this.context = context;
        this.notifications = notifications;
        this.markAsRead = markAsRead;
        this.utilities = new Utilities(context);
        this.databaseHelper = new DatabaseHelper_Notification(context);
    }

    /**
     * Formats a millisecond time with the given SimpleDateFormat pattern in Locale.US and the
     * default time zone; the Gregorian calendar round trip keeps the same instant. For example,
     * the pattern "HH:mm" yields the hour and minute of time.
     */
    public static String formatDate(long time, String formatStr) {
        Date date = new Date(time);
        Calendar calendar = new GregorianCalendar(Locale.US);
        calendar.setTime(date);
        Date calendarTime = calendar.getTime();
        return new SimpleDateFormat(formatStr, Locale.US).format(calendarTime);
    }

    public void setItemClickListener(ItemClickCallback callback) {
        this.itemClickListener = callback;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public void bindNotificationView(NotificationViewHolder viewHolder, final int pos) {
        // Concatenating with "" turns a null text into the string "null" rather than failing.
        viewHolder.titleView.setText("" + notifications.get(pos).getStrNotificationText());
        // The notification ID is taken as the millisecond time. The formatted string is then
        // handed to Utilities.getDate with the same pattern, and that result goes to
        // TimeAgoFormatter.
        String formattedDate = formatDate(notifications.get(pos).getiNotificationID(), NewsConstants.NOTIFICATION_TIME_FORMAT);
        viewHolder.dateView.setText(TimeAgoFormatter.getInstance(this.context).format(Utilities.getDate(formattedDate, NewsConstants.NOTIFICATION_TIME_FORMAT), false) + " ago");
        viewHolder.itemView.setOnClickListener(new NotificationClickListener(this, pos));
        // Colours are set on every bind because RecyclerView reuses holders that may carry another
        // row's state.
        viewHolder.titleView.setTextColor(Color.BLACK);
        viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        if (!this.markAsRead) {
            this.databaseHelper.markNotificationAsRead(notifications.get(pos).getiNotificationID());
        }
    }

    public NotificationViewHolder inflateNotificationView(ViewGroup parent, int pos) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_hub_list_item, parent, false);
        return new NotificationViewHolder(inflatedView);
    }
}
