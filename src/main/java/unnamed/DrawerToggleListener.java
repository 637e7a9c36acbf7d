/*
 * Drawer toggle that keeps the action bar in step with the drawer. On every open or close it
 * rebuilds the options menu of the fragment's activity. On the first open it also records that the
 * user has learned the drawer, both in the fragment and in shared preferences. Both callbacks do
 * nothing more once the fragment is detached.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zenvodex.news.fragment.NavigationDrawerFragment;

public class DrawerToggleListener extends ActionBarDrawerToggle{
	final NavigationDrawerFragment fragment; 

    public DrawerToggleListener(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    	super.onDrawerClosed(drawerView);
        // The drawer can finish closing after the fragment is detached, and getActivity() would
        // then be null, so the method stops here.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.getActivity().supportInvalidateOptionsMenu(); // calls onPrepareOptionsMenu()
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    	super.onDrawerOpened(drawerView);
        if (!fragment.isAdded()) {
            return;
        }

        // Only the first open writes the flag. It is stored under navigation_drawer_learned in the
        // default shared preferences, so it lasts across launches.
        if (!NavigationDrawerFragment.isLearned(fragment)) {
        	NavigationDrawerFragment.setLearned(fragment, true);
        	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
            // apply() writes asynchronously and does not block the UI thread.
            sp.edit().putBoolean("navigation_drawer_learned", true).apply();
        }

        fragment.getActivity().supportInvalidateOptionsMenu(); // calls onPrepareOptionsMenu()
    }

}
