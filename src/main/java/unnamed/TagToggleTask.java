/*
 * Flips one tag's selection in TagsAdapter's map and asks the adapter to rebind that row.
 * TagClickListener runs it after its delay.
 */
package unnamed;

class TagToggleTask implements Runnable {
    final TagClickListener clickHandler;

    TagToggleTask(TagClickListener ref) {
        this.clickHandler = ref;
    }

    @Override
    public void run() {
        // Without a selection map there is no state to flip.
        if (clickHandler.adapter.selectedTags == null) {
            return;
        }
        // A tag not yet in the map becomes selected; a true entry becomes false and a false one
        // becomes true.
        if (!clickHandler.adapter.selectedTags.containsKey(clickHandler.tag)) {
            clickHandler.adapter.selectedTags.put(clickHandler.tag, true);
        } else if (clickHandler.adapter.selectedTags.get(clickHandler.tag).booleanValue()) {
            clickHandler.adapter.selectedTags.put(clickHandler.tag, false);
        } else {
            clickHandler.adapter.selectedTags.put(clickHandler.tag, true);
        }
        clickHandler.adapter.notifyItemChanged(clickHandler.position);
    }
}
