/*
 * Handles a failed Volley request for the splash screen by printing the error's message to
 * standard output and doing nothing else here.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.zenvodex.news.SplashAct;
import com.brabelor.newslib.utilities.Utilities;

public class SplashErrorListener implements ErrorListener {
	final SplashAct splashAct;
	final Utilities utilities;
	public SplashErrorListener(SplashAct splashAct, Utilities utilities) {
		this.splashAct=splashAct;
		this.utilities=utilities;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		System.out.print("error=" + error.getMessage());
	}

}
