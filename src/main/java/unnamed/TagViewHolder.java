/*
 * Holds the name text, checkbox and parent layout of one tag row; TagsAdapter puts the click
 * listener on the parent layout, so a tap anywhere in the row toggles the tag.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvodex.news.R;

class TagViewHolder extends RecyclerView.ViewHolder {
    final TagsAdapter adapter;
    TextView nameView;
    CheckBox checkBox;
    LinearLayout parentLayout;

    public TagViewHolder(TagsAdapter adapterRef, View view) {
        super(view);
        this.adapter = adapterRef;
        nameView = view.findViewById(R.id.tv_tags_name);
        checkBox = view.findViewById(R.id.cb_tags);
        parentLayout = view.findViewById(R.id.ll_item_parent);
    }
}
