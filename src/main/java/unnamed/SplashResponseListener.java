/*
 * Handles a successful Volley string response for the splash screen by saving the current time
 * under TOKEN_REGISTRATION_TIME_PREF and then printing the response.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.zenvodex.news.SplashAct;
import com.brabelor.newslib.utilities.Utilities;

public class SplashResponseListener implements Listener<String> {
	final SplashAct splashAct;
	final Utilities utilities;
	public SplashResponseListener(SplashAct splashAct, Utilities utilities) {
		this.splashAct=splashAct;
		this.utilities=utilities;
	}
	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}

	public void handleResponse(String response) {
		// A null or empty registration id skips the save, so the stored time changes only when an
		// id is present.
		if (splashAct.registrationId != null && !splashAct.registrationId.equalsIgnoreCase("")) {
			utilities.saveInPreferences(NewsConstants.TOKEN_REGISTRATION_TIME_PREF, System.currentTimeMillis());
		}
		System.out.print("response=" + response);
	}

}
