/*
 * Shows a grid of notification tags, each with a checkbox, backed by a map from raw tag string to
 * selected state. Binding turns the raw tag into a display name and sets the checkbox and text
 * colour from the map. A tap on the row schedules TagToggleTask, which flips the map entry and
 * rebinds the row. getSelectedTags returns that same map, so callers see every toggle.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvodex.news.R;
import com.brabelor.newslib.utilities.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

public class TagsAdapter extends RecyclerView.Adapter {
    private final ArrayList<TagItem> tags;
    private final Context context;
    /**
     * Resource id last looked up for the checkbox button; getIdentifier returns 0 if the system
     * has no drawable of that name.
     */
    int buttonDrawableId;
    /**
     * The constructor replaces this initial map with its argument, which may be null; rows then
     * get no check state and taps change nothing. A tag missing from the map shows unchecked.
     */
    HashMap<String, Boolean> selectedTags = new HashMap<>();
    private final Utilities utilities;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTagView((TagViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateTagView(parent, viewType);
    }

    /**
     * The selection map is held by reference, so toggles made here change the caller's map.
     */
    public TagsAdapter(Context context, ArrayList<TagItem> tagList, HashMap<String, Boolean> selectedTagsRef) {
        this.context = context;
        this.tags = tagList;
        this.selectedTags = selectedTagsRef;
        this.utilities = new Utilities(context);
    }

    public HashMap<String, Boolean> getSelectedTags() {
        return selectedTags;
    }

    @Override
    public int getItemCount() {
        if (tags == null) {
            return 0;
        }
        return tags.size();
    }

    public void refresh() {
    }

    @SuppressWarnings("deprecation")
    public void bindTagView(TagViewHolder holder, int pos) {
        // The trimmed raw tag is the map key and goes to the click listener, so the display
        // cleanup below never affects lookups.
        final String tagClicked = tags.get(pos).getTags().trim();
        // After the fixed prefix is removed, dashes, underscores and %20 become spaces;
        // "x-y_z%20w" shows as "x y z w".
        String tagName = tagClicked.replace("ZenvoDex_", "").replace("-", " ").replace("_", " ").replace("%20", " ");
        if (selectedTags != null) {
            if (selectedTags.size() <= 0) {
                holder.checkBox.setChecked(false);
                buttonDrawableId = Resources.getSystem().getIdentifier("btn_check_holo_dark", "drawable", "android");
                holder.nameView.setTextColor(context.getResources().getColor(R.color.gray_text));
                holder.checkBox.setButtonDrawable(buttonDrawableId);
            } else if (Boolean.TRUE.equals(selectedTags.get(tagClicked))) {
                holder.checkBox.setChecked(true);
                buttonDrawableId = Resources.getSystem().getIdentifier("btn_check_holo_dark", "drawable", "android");
                holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
                holder.checkBox.setButtonDrawable(buttonDrawableId);
            } else {
                holder.checkBox.setChecked(false);
                buttonDrawableId = Resources.getSystem().getIdentifier("btn_check_holo_dark", "drawable", "android");
                holder.nameView.setTextColor(context.getResources().getColor(R.color.gray_text));
                holder.checkBox.setButtonDrawable(buttonDrawableId);
            }
        }
        holder.nameView.setText(tagName);
        // The position is captured now, and TagToggleTask later notifies that same position.
        holder.parentLayout.setOnClickListener(new TagClickListener(this, tagClicked, pos));
    }

    public TagViewHolder inflateTagView(ViewGroup parent, int pos) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_tags_grid_item, parent, false);
        return new TagViewHolder(this, inflatedView);
    }
}
