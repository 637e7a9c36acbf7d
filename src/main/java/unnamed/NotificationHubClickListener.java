/*
 * Click handler on the settings screen that starts NotificationHubAct.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvodex.news.NotificationHubAct;
import com.zenvodex.news.fragment.SettingsFragment;

public class NotificationHubClickListener implements View.OnClickListener{
	final SettingsFragment fragment;

	public NotificationHubClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),NotificationHubAct.class);
		// The activity is started through the fragment, so the fragment has to be attached when
		// the click arrives.
		fragment.startActivity(intent);
	}
}
