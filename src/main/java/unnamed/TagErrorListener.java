/*
 * Volley error listener for the tag preference request. It logs the error message under Tag Pref
 * and leaves the fragment's screen as it is.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenvodex.news.fragment.NotificationTagFragment;
import com.brabelor.newslib.utilities.MyLog;

public class TagErrorListener implements Response.ErrorListener{

	final NotificationTagFragment fragment;
	public TagErrorListener(NotificationTagFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		// getMessage() can be null, in which case the string concatenation logs the text null.
		MyLog.e("Tag Pref", "Error response "+error.getMessage());
	}
	
}
