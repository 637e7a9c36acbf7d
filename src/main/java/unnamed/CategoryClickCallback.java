/*
 * Receives drawer category events with their ids: a child picked inside a parent group, or a group
 * expanded or collapsed.
 */
package unnamed;

public interface CategoryClickCallback {
	public void onChildSelected(int positionChild, int positionParent, int childCategoryId, int parentCategoryId);
	public void onGroupExpansionChanged(int position, int parentCategoryId, boolean collapsed);
}
