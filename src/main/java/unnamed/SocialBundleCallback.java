/*
 * Callback that is handed a SocialBundle through onBundleReady.
 */
package unnamed;

import com.brabelor.newslib.social.SocialBundle;

public interface SocialBundleCallback {

	public void onBundleReady(SocialBundle bundle);
}
