/*
 * Click handler that puts a new NotificationTagFragment into the xframelayFragmentParent
 * container.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.R;
import com.zenvodex.news.fragment.NotificationTagFragment;
import com.zenvodex.news.fragment.SettingsFragment;

public class NotificationTagsClickListener implements View.OnClickListener{

	final SettingsFragment fragment;

	public NotificationTagsClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// addToBackStack(null) makes a back press restore the previous fragment. The onBackPressed
		// calls in BackClickListener and TagSaveClickListener rely on this to leave the tag
		// screen.
		fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.xframelayFragmentParent, new NotificationTagFragment()).addToBackStack(null).commit();
	}
	
}
