/*
 * Dialog button handler that closes the dialog it belongs to, whichever button index is passed in.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvodex.news.fragment.AboutUsFragment;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    final AboutUsFragment fragment;

    public DismissDialogListener(AboutUsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
