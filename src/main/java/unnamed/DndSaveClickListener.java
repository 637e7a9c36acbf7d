/*
 * Saves the do-not-disturb settings when the save button of ManageNotificationsDialogFragment is
 * tapped. The checkbox state and both spinner selections go to preferences through the fragment's
 * helper, then the dialog closes and a confirmation toast appears.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.zenvodex.news.fragment.ManageNotificationsDialogFragment;

public class DndSaveClickListener implements View.OnClickListener {
    final ManageNotificationsDialogFragment fragment;
    final CheckBox enabledBox;
    final Spinner startSpinner;
    final Spinner endSpinner;

    public DndSaveClickListener(ManageNotificationsDialogFragment frag, CheckBox cb, Spinner start, Spinner end) {
        this.fragment = frag;
        this.enabledBox = cb;
        this.startSpinner = start;
        this.endSpinner = end;
    }

    @Override
    public void onClick(View view) {
        // These keys are the same strings as NewsConstants's MANAGE_DND_PREF,
        // MANAGE_DND_START_PREF and MANAGE_DND_END_PREF, written as literals, so keep them in
        // step.
        fragment.helper.saveInPreferences("MANAGE_DND_NOTIFICATIONS", enabledBox.isChecked());
        // Positions are stored rather than item text, so the spinners' entries must keep their
        // order for saved values to map back. With nothing selected the position is -1 and is
        // saved as is.
        int startIdx = startSpinner.getSelectedItemPosition();
        int endIdx = endSpinner.getSelectedItemPosition();
        fragment.helper.saveInPreferences("MANAGE_DND_NOTIFICATIONS_START", startIdx);
        fragment.helper.saveInPreferences("MANAGE_DND_NOTIFICATIONS_END", endIdx);
        fragment.dismiss();
        fragment.helper.showToast("Preferences Saved");
    }
}
