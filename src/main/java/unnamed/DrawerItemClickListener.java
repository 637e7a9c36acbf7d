/*
 * Connects the drawer list's item clicks to the fragment it was built with. Only the position is
 * passed on; the row view and row id are not used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenvodex.news.fragment.NavigationDrawerFragment;

/**
 * Hands the tapped drawer row's position to the fragment's static selectDrawerItem.
 */
public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationDrawerFragment fragment;

    public DrawerItemClickListener(NavigationDrawerFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NavigationDrawerFragment.selectDrawerItem(this.fragment, position);
    }
}
