/*
 * Parses the tag list JSON into TagList with Gson and stores the list on the fragment. It then
 * loads the saved on/off states and shows the list. Any failure shows a toast and hides the
 * progress dialog.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.zenvodex.news.fragment.NotificationTagFragment;
import com.brabelor.newslib.utilities.MyLog;

import org.json.JSONObject;

public class TagsResponseListener implements Response.Listener<JSONObject>{

	final Gson gson;
	final NotificationTagFragment fragment;
	
	public TagsResponseListener(NotificationTagFragment fragment, Gson gson) {
		this.fragment = fragment;
		this.gson = gson;
	}
	@Override
	public void onResponse(JSONObject response) {
		handleTagsResponse(response);
	}
	
	public void handleTagsResponse(JSONObject response){
		try {
			// The JSONObject is turned back into text because Gson parses it from a string here.
			String json = response.toString();
			TagList taglist = gson.fromJson(json,TagList.class);
			fragment.tags = taglist.getTagList();
			// size() throws on a null list, which lands in the catch and shows the error toast.
			MyLog.d("NotiPref", "All tags passed : "+fragment.tags.size());
			// Runs after tags is set and before showTagList, so the list is drawn with its states
			// already loaded.
			NotificationTagFragment.loadTagStatesOf(fragment);
			fragment.showTagList();
			
		} catch (Exception e) {
			// Parse errors and UI errors take the same path, matching TagsErrorListener.
			fragment.utilities.showToast("Data Not Available.");
			fragment.utilities.hideProgressDialog();
		    e.printStackTrace();   
		}
	}
	
}
