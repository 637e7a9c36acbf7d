/*
 * Volley error listener for the tag list request. It shows Data Not Available and hides the
 * progress dialog, the same as the failure path of TagsResponseListener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenvodex.news.fragment.NotificationTagFragment;

public class TagsErrorListener implements Response.ErrorListener{

	final NotificationTagFragment fragment;
	public TagsErrorListener(NotificationTagFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.utilities.showToast("Data Not Available.");
		fragment.utilities.hideProgressDialog();
	}
	
}
