/*
 * Handles a tap on a tag row by posting a TagToggleTask to the view's queue 300 ms later; the tag
 * key and position are fixed when the row is bound.
 */
package unnamed;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final TagsAdapter adapter;
    final String tag;
    final int position;

    TagClickListener(TagsAdapter adapterRef, String tagRef, int posRef) {
        this.adapter = adapterRef;
        this.tag = tagRef;
        this.position = posRef;
    }

    @Override
    public void onClick(View view) {
        view.postDelayed(new TagToggleTask(this), 300);
    }
}
