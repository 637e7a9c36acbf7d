/*
 * Opens the UserRegistration screen from settings; no extras are passed to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvodex.news.fragment.SettingsFragment;
import com.zenvodex.news.push.UserRegistration;

public class UserRegistrationClickListener implements View.OnClickListener{
	final SettingsFragment fragment;

	public UserRegistrationClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),UserRegistration.class);
		// The activity is started through the fragment, with getActivity() read at click time as
		// the context.
		fragment.startActivity(intent);
	}
}
