/*
 * Ends BaseAct when the confirming button of the exit dialog is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvodex.news.BaseAct;

/**
 * "Yes. Exit" button of the exit dialog: closes the main screen.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

    final BaseAct activity;

    public ExitConfirmListener(BaseAct activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      // finish ends only this activity; which button was pressed is not checked.
      activity.finish();
    }
}
