/*
 * Feeds a two-level expandable menu in which each group is a top-level category and its children
 * are looked up in subCategories by that group's category name. Group and child rows both show
 * names as text, and group rows also get an icon and an arrow. A view is inflated only when no
 * recycled view is offered. Every bind then overwrites the text, icon and arrow, so a reused row
 * never keeps another group's state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvodex.news.R;
import com.squareup.picasso.Picasso;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.template.CategoryCls;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryExpandableAdapter extends BaseExpandableListAdapter {
	private ArrayList<CategoryCls> categories;
	/**
	 * Keyed by the parent category's name string, so two parents with the same name share one
	 * child list.
	 */
	private HashMap<String, ArrayList<CategoryCls>> subCategories;
	private Context context;
	CategoryClickCallback callback;

	public CategoryExpandableAdapter(Context context, ArrayList<CategoryCls> categories, 
			HashMap<String, ArrayList<CategoryCls>> subCategories,CategoryClickCallback callback) {
		super();
		this.context = context;
		this.categories = categories;
		this.subCategories = subCategories;
		this.callback = callback;
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return subCategories.get(categories.get(groupPosition).getStrCategoryName())
				.get(childPosition).getStrCategoryName();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String childItem = (String) getChild(groupPosition, childPosition);

		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.drawer_list_child_item, null);
		}

		((TextView) convertView.findViewById(R.id.xtxtvwMenuItem)).setText(childItem);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose name has no entry in subCategories makes get return null; the catch turns
		// that, or a bad position, into a count of 0 so the group shows as a leaf.
		int size = 0;
		try{
			size = subCategories.get(categories.get(groupPosition).getStrCategoryName()).size();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return size;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return categories.get(groupPosition).getStrCategoryName();
	}

	@Override
	public int getGroupCount() {
		return categories.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		final String groupItem = (String) getGroup(groupPosition);

		// The child count decides the arrow below; a group with no children gets none.
		int size = getChildrenCount(groupPosition);
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.drawer_list_item, null);
		}

		TextView txtvwMenuItem = convertView
				.findViewById(R.id.xtxtvwMenuItem);

		ImageView imgvwGroupIndicator = convertView
				.findViewById(R.id.ximgvwGroupIndicator);

		ImageView imgvwCatIcon = convertView
				.findViewById(R.id.ximgvwCatIcon);

		// Customized Category Names
		if (groupItem.equalsIgnoreCase(
				context.getString(R.string.about_us))) {
			Picasso.with(context)
			.load(R.drawable.about_us_ic_hdpi)
			.into(imgvwCatIcon);
		} else {
			if (groupItem.equalsIgnoreCase(
					context.getString(R.string.favourites))) {
				Picasso.with(context)
				.load(R.drawable.fav_ic_hdpi)
				.into(imgvwCatIcon);
			} else {
				if (groupItem.equalsIgnoreCase(
						context.getString(R.string.settings))) {
					Picasso.with(context)
					.load(R.drawable.ic_action_settings_xxhdpi)
					.into(imgvwCatIcon);
				} else {
					// Groups not matching the about, favourites or settings strings (compared
					// ignoring case) load their thumbnail from the category's own URL through
					// PicassoHelper.
					PicassoHelper helper = new PicassoHelper(context, 
							imgvwCatIcon, (categories.get(groupPosition).getCatThumbImageUrl()));
					helper.apply();
				}
			}
		}
		txtvwMenuItem.setText(groupItem);

		// INVISIBLE rather than GONE keeps the arrow's space, so names in leaf and parent groups
		// stay aligned. Example: a group with 3 children shows arrow_collpase when expanded and
		// arrow_expand when collapsed, and a group with 0 shows no arrow.
		if (size > 0) {
			imgvwGroupIndicator.setVisibility(View.VISIBLE);
			if (isExpanded) {
				imgvwGroupIndicator.setVisibility(View.VISIBLE);
				imgvwGroupIndicator
				.setImageResource(R.drawable.arrow_collpase);
			} else {
				imgvwGroupIndicator
				.setImageResource(R.drawable.arrow_expand);
			}
		} else {
			imgvwGroupIndicator.setVisibility(View.INVISIBLE);
		}

		return convertView;

	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
