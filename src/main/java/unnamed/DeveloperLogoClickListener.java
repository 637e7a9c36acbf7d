/*
 * Handles a tap on the developer logo in AboutUsFragment. When online, it prepares the redirect
 * dialog with index 2 and shows the fragment's dialog builder; otherwise it only shows a network
 * error toast.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.fragment.AboutUsFragment;

public class DeveloperLogoClickListener implements View.OnClickListener {
    final AboutUsFragment fragment;

    public DeveloperLogoClickListener(AboutUsFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onClick(View view) {
        if (fragment.utilities.isOnline()) {
            AboutUsFragment.openRedirectDialog(fragment, 2);
            fragment.dialogBuilder.show();
            return;
        }
        fragment.utilities.showNetworkErrorToast();
    }
}
