package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvodex.news.R;
import com.zenvodex.news.fragment.SettingsFragment;
import com.brabelor.rateus.RateDialog;

public class RateUsClickListener2 implements View.OnClickListener{
	final SettingsFragment fragment;
	public RateUsClickListener2(SettingsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent(fragment.getActivity(),RateDialog.class);
    	mIntent.putExtra("packagename", fragment.getActivity().getApplicationContext().getPackageName());
    	mIntent.putExtra("Appname", fragment.getString(R.string.app_name));
    	mIntent.putExtra("FeedbackString", "Feedback & Rating");
    	fragment.startActivity(mIntent);
	}
}
