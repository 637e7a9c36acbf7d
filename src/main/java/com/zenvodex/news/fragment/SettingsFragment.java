/*
 * Builds the settings screen. It inflates the layout, sets the host header, reports the screen to
 * analytics and wires each settings row to a listener class that receives this fragment. The
 * notification sound row shows its starting state from the "NotificationSound" preference, which
 * counts as on when it was never saved. The fields those listeners can reach, such as the sound
 * toggle, its status text, utilities and activity, are public.
 */
package com.zenvodex.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvodex.news.BaseAct;
import com.zenvodex.news.R;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.utilities.Utilities;

import unnamed.ManageNotificationsClickListener;
import unnamed.NotificationHubClickListener;
import unnamed.NotificationSoundClickListener;
import unnamed.NotificationTagsClickListener;
import unnamed.SettingsRateUsClickListener;
import unnamed.UserRegistrationClickListener;

public class SettingsFragment extends Fragment {

    public ImageView soundToggle;
    public TextView notificationTitle;
    public TextView soundStatusText;
    public Utilities utilities;
    LinearLayout soundLayout;
    private RelativeLayout notificationHubLayout;
    TextView notificationHubText;
    TextView userRegistrationText;
    private LinearLayout topContainer;
    View divider;
    RelativeLayout manageNotificationsLayout;
    TextView manageNotificationsText;
    private RelativeLayout notificationTagLayout;
    private RelativeLayout reservedLayout;
    private RelativeLayout spareLayout;
    private RelativeLayout feedbackLayout;
    public BaseAct activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initViews, because initViews reads the sound preference through it.
        utilities = new Utilities(getActivity());
        initViews(view);
    }


    @Override
    public void onResume() {
        // The header is set again on resume, so it reads Settings whenever this screen comes back
        // into view.
        super.onResume();
        ((BaseAct) getActivity()).headerText.setText(SettingsFragment.this.getString(R.string.settings));
    }


    public void initViews(View view) {
        ((BaseAct) getActivity()).headerText.setText(SettingsFragment.this.getString(R.string.settings));
        activity = (BaseAct) getActivity();
        // Runs each time the view is created, so every recreation of the view records another
        // screen view.
        AnalyticsHelper.getInstance(getActivity()).TrackScreen("Settings Screen");
        soundLayout = view.findViewById(R.id.xlinLaynotisound);
        notificationTitle = view.findViewById(R.id.xtxtvwNotiTitle);
        soundStatusText = view.findViewById(R.id.txtvwNotiSoundStatus);
        soundToggle = view.findViewById(R.id.ximageViewOffOn);
        notificationHubLayout = view.findViewById(R.id.xrellayNotificationHub);
        notificationTagLayout = view.findViewById(R.id.xrellayNotificationTag);
        topContainer = view.findViewById(R.id.xlinlayTopParent);
        notificationHubText = view.findViewById(R.id.xtxtvwNotificationHub);
        userRegistrationText = view.findViewById(R.id.xtxtvwUserRegistration);
        divider = view.findViewById(R.id.xvwDivider);
        manageNotificationsLayout = view.findViewById(R.id.xrellayManageNotifications);
        manageNotificationsText = view.findViewById(R.id.xtxtvwManageNotifications);
        feedbackLayout = view.findViewById(R.id.xrellayFeedback);

        feedbackLayout.setOnClickListener(new SettingsRateUsClickListener(this));
        notificationTagLayout.setOnClickListener(new NotificationTagsClickListener(this));
        notificationHubLayout.setOnClickListener(new NotificationHubClickListener(this));
        manageNotificationsLayout.setOnClickListener(new ManageNotificationsClickListener(this));
        userRegistrationText.setOnClickListener(new UserRegistrationClickListener(this));

        // The default of true means a user who never toggled the sound sees it as ON; the image
        // and text set here are only the starting state.
        if(utilities.getFromPreferences("NotificationSound", true)) {
            soundToggle.setImageResource(R.drawable.switch_on);
            soundStatusText.setText("Notification sound is now ON");
        } else {
            soundToggle.setImageResource(R.drawable.off);
            soundStatusText.setText("Notification sound is now OFF");
        }

        // The listener is attached after the starting state is drawn, so a click always begins
        // from the state shown.
        soundLayout.setOnClickListener(new NotificationSoundClickListener(this));
    }

}
