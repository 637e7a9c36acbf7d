/*
 * Runnable that syncs the fragment's drawer toggle indicator with the drawer's current open or
 * closed state.
 */
package unnamed;

import com.zenvodex.news.fragment.NavigationDrawerFragment;

public class DrawerSyncStateTask implements Runnable{
	final NavigationDrawerFragment fragment;

	public DrawerSyncStateTask(NavigationDrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.drawerToggle.syncState();
	}
}
