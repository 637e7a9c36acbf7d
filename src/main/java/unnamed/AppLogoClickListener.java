/*
 * Handles a tap on the app logo in AboutUsFragment. When the device is online, it prepares the
 * redirect dialog with index 1 and shows it; otherwise it shows a network error toast.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.fragment.AboutUsFragment;

public class AppLogoClickListener implements View.OnClickListener {
    final AboutUsFragment fragment;

    public AppLogoClickListener(AboutUsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View view) {
        if (fragment.utilities.isOnline()) {
            AboutUsFragment.openRedirectDialog(fragment, 1);
            fragment.dialogBuilder.show();
            return;
        }
        fragment.utilities.showNetworkErrorToast();
    }
}
