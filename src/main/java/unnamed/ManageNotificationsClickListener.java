/*
 * Click handler on the settings screen that opens a ManageNotificationsDialogFragment, using the
 * fragment manager of the SettingsFragment's activity field.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.zenvodex.news.fragment.ManageNotificationsDialogFragment;
import com.zenvodex.news.fragment.SettingsFragment;

public class ManageNotificationsClickListener implements View.OnClickListener{
	final SettingsFragment fragment;

	public ManageNotificationsClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		DialogFragment manageNotiFragment = new ManageNotificationsDialogFragment();
		// The tag names the dialog inside the fragment manager, so findFragmentByTag can find it
		// later.
		manageNotiFragment.show(fragment.activity.getSupportFragmentManager(),"ManageNotificationsDialogFragment");
	}
}
