/*
 * Toggles the notification sound setting. It flips the NotificationSound preference, then updates
 * the title, switch image, status text and a toast to match the new state.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.R;
import com.zenvodex.news.fragment.SettingsFragment;

public class NotificationSoundClickListener implements View.OnClickListener{
	final SettingsFragment fragment;

	public NotificationSoundClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// The preference defaults to true, so when nothing has been saved yet the first click
		// turns sound off.
		if(fragment.utilities.getFromPreferences("NotificationSound",true)){
			fragment.utilities.saveInPreferences("NotificationSound",false);
			// The title names what the next click will do, which is the opposite of the state
			// shown in soundStatusText.
			fragment.notificationTitle.setText("Turn On notification sound");
			fragment.soundToggle.setImageResource(R.drawable.off);
			fragment.utilities.showToast("Notification sound is now OFF");
			fragment.soundStatusText.setText("Notification sound is now OFF");
		}else{
			fragment.utilities.saveInPreferences("NotificationSound",true);
			fragment.notificationTitle.setText("Turn Off notification sound");
			fragment.soundToggle.setImageResource(R.drawable.switch_on);
			fragment.utilities.showToast("Notification sound is now ON");
			fragment.soundStatusText.setText("Notification sound is now ON");
		}
	}
	
}
