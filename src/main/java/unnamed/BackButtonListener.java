/*
 * Click handler that passes any click to the held sharing activity's onBackPressed, just as the
 * back key would.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.SharingAct;

public class BackButtonListener implements View.OnClickListener {

	final SharingAct sharingActivity;
	
	public BackButtonListener(SharingAct act){
		this.sharingActivity = act;
	}
	
	@Override
	public void onClick(View v) {
		sharingActivity.onBackPressed();
	}

}
