/*
 * Enables both do-not-disturb time spinners when the box is checked and disables them when it is
 * unchecked, so a start and end can only be picked while the option is on; the current selections
 * are left unchanged.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.Spinner;

import com.zenvodex.news.fragment.ManageNotificationsDialogFragment;

public class DndToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ManageNotificationsDialogFragment fragment;
    final Spinner startSpinner;
    final Spinner endSpinner;

    public DndToggleListener(ManageNotificationsDialogFragment frag, Spinner start, Spinner end) {
        this.fragment = frag;
        this.startSpinner = start;
        this.endSpinner = end;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        startSpinner.setEnabled(checked);
        endSpinner.setEnabled(checked);
    }
}
