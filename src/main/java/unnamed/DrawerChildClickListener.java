/*
 * Turns a child click in the drawer's expandable list into an onChildSelected call on the
 * fragment's listener, passing the child's category id and its parent group's category id.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenvodex.news.fragment.NavigationDrawerFragment;

public class DrawerChildClickListener implements ExpandableListView.OnChildClickListener{
	
	final NavigationDrawerFragment fragment;

	public DrawerChildClickListener(NavigationDrawerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView dl, View view, int group, int child, long id) {
		// The child's id is looked up through the group's category name in categoryMap, so every
		// name in categories needs an entry there.
		int childCategoryId = fragment.categoryMap.get(fragment.categories.get(group).getStrCategoryName()).get(child).getiCategoryId();
		this.fragment.listener.onChildSelected(child, group, childCategoryId, fragment.categories.get(group).getiCategoryId());
		// Returning false leaves the click unconsumed, so the list's default handling still runs.
		return false;
	}
}
