/*
 * Click handler that sends a back press to the activity hosting a NotificationTagFragment.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.fragment.NotificationTagFragment;

public class BackClickListener implements View.OnClickListener{

	final NotificationTagFragment fragment;
	public BackClickListener(NotificationTagFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// getActivity() returns null once the fragment is detached, so this needs the fragment to
		// still be attached.
		fragment.getActivity().onBackPressed();
	}
	
}
