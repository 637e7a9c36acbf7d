/*
 * Runs when the About Us redirect dialog is confirmed. If the device is online, it logs an
 * analytics event for the chosen logo and opens that logo's web page in a browser; offline,
 * nothing happens.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenvodex.news.fragment.AboutUsFragment;
import com.brabelor.newslib.helper.AnalyticsHelper;

public class LogoLinkDialogListener implements DialogInterface.OnClickListener {
    final AboutUsFragment fragment;
    final int logoIndex;

    public LogoLinkDialogListener(AboutUsFragment frag, int logo) {
        this.fragment = frag;
        this.logoIndex = logo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            if (fragment.utilities.isOnline()) {
                // Index 1 picks the first link; any other value, including 2, picks the second.
                if (logoIndex == 1) {
                    AnalyticsHelper.getInstance(fragment.getActivity()).TrackEvent("About Us", "Examplepress logo clicked", "About Us", null);
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://publisher.example/"));
                    fragment.startActivity(browserIntent);
                } else {
                    AnalyticsHelper.getInstance(fragment.getActivity()).TrackEvent("About Us", "Exampledev logo clicked", "About Us", null);
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://developer.example"));
                    fragment.startActivity(browserIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
