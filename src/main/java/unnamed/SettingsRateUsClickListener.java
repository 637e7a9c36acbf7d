/*
 * Starts the library's RateDialog activity from the settings screen, with the package name, the
 * app name from resources and a title string.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvodex.news.R;
import com.zenvodex.news.fragment.SettingsFragment;
import com.brabelor.rateus.RateDialog;

public class SettingsRateUsClickListener implements View.OnClickListener{
	final SettingsFragment fragment;
	public SettingsRateUsClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),RateDialog.class);
    	// getActivity() is called at click time to get the package name, which is sent under
    	// "packagename".
    	intent.putExtra("packagename", fragment.getActivity().getApplicationContext().getPackageName());
    	intent.putExtra("Appname", fragment.getString(R.string.app_name));
    	intent.putExtra("FeedbackString", "Feedback & Rating");
    	// The activity is started through the fragment, so the fragment's host activity launches
    	// it.
    	fragment.startActivity(intent);
	}
}
