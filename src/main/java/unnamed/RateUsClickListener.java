/*
 * Opens the RateDialog activity from AboutUsFragment, passing the app's package name, its display
 * name from resources and a fixed feedback label as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvodex.news.R;
import com.zenvodex.news.fragment.AboutUsFragment;
import com.brabelor.rateus.RateDialog;

public class RateUsClickListener implements View.OnClickListener {
    final AboutUsFragment fragment;

    public RateUsClickListener(AboutUsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), RateDialog.class);
        // The receiving activity reads extras by these exact key strings, case included.
        intent.putExtra("packagename", fragment.getActivity().getApplicationContext().getPackageName());
        intent.putExtra("Appname", fragment.getString(R.string.app_name));
        intent.putExtra("FeedbackString", "Feedback & Rating");
        fragment.startActivity(intent);
    }
}
