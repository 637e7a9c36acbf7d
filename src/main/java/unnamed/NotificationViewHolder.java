/*
 * Holds the card, title and date views of one notification row, found by id in the
 * notification_hub_list_item layout that NotificationAdapter inflates.
 */
package unnamed;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvodex.news.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder {
    CardView cardView;
    TextView dateView;
    TextView titleView;

    public NotificationViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.xtxtvwNewsTitle);
        this.dateView = view.findViewById(R.id.xtxtvwNewsDate);
        this.cardView = view.findViewById(R.id.card_view);
    }
}
