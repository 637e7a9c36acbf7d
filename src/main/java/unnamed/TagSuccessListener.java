/*
 * Volley listener for the string response of the tag preference request. It only logs the response
 * body.
 */
package unnamed;

import com.android.volley.Response;
import com.zenvodex.news.fragment.NotificationTagFragment;
import com.brabelor.newslib.utilities.MyLog;

public class TagSuccessListener implements Response.Listener<String>{

	final NotificationTagFragment fragment;
	public TagSuccessListener(NotificationTagFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResponse(String response) {
		logSuccess(response);
	}
	public void logSuccess(String response){
		// MyLog.e is used, so the success body appears at error level in the log.
		MyLog.e("Tag Pref", "Success response "+response);
	}
	
}
