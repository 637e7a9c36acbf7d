/*
 * Turns a group click in the drawer into an onGroupExpansionChanged call, passing the group's
 * category id and whether the group is about to collapse.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenvodex.news.fragment.NavigationDrawerFragment;

public class DrawerGroupClickListener implements ExpandableListView.OnGroupClickListener{
	
	final NavigationDrawerFragment fragment;

	public DrawerGroupClickListener(NavigationDrawerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onGroupClick(ExpandableListView dl, View view, int group, long id) {
		// The state is read before the list toggles the group, so an expanded group reports
		// collapsed=true because it is about to close.
		if(NavigationDrawerFragment.getDrawerList(fragment).isGroupExpanded(group)){
			this.fragment.listener.onGroupExpansionChanged(group, fragment.categories.get(group).getiCategoryId(), true);
		}
		else{
			this.fragment.listener.onGroupExpansionChanged(group, fragment.categories.get(group).getiCategoryId(), false);
		}
		// Returning false lets the list do its own expand or collapse after this call.
		return false;
	}
	
}
