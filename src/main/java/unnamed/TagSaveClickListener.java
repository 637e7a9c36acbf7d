/*
 * Save handler on the tag screen: it stores the tag selections, sends the token registration, then
 * goes back.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.fragment.NotificationTagFragment;

public class TagSaveClickListener implements View.OnClickListener{

	final NotificationTagFragment fragment;
	public TagSaveClickListener(NotificationTagFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		try{
			// The steps run in order, and an exception skips the remaining ones. On failure the
			// screen stays open and a Data Not Available toast appears.
			NotificationTagFragment.saveTagSelectionsOf(this.fragment);
			this.fragment.sendTokenRegistration();
			this.fragment.getActivity().onBackPressed();
			}catch(Exception e){
				e.printStackTrace();
				this.fragment.utilities.showToast("Data Not Available.");
			}
	}
	
}
