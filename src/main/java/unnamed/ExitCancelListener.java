/*
 * Closes the exit dialog and leaves BaseAct running, so the user stays on the main screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvodex.news.BaseAct;

/**
 * Dialog button listener that dismisses the dialog whichever button was pressed.
 */
public class ExitCancelListener implements DialogInterface.OnClickListener {

    final BaseAct activity;

    public ExitCancelListener(BaseAct activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      // which is not checked, so every button takes this same path.
      dialog.dismiss();
    }
}
