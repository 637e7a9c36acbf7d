/*
 * Click handler that marks every tag on or every tag off in the fragment's tagStates, flips the
 * selectAll flag, and refreshes the list.
 */
package unnamed;

import android.view.View;

import com.zenvodex.news.fragment.NotificationTagFragment;

public class SelectAllTagsClickListener  implements View.OnClickListener{

	final NotificationTagFragment fragment;
	public SelectAllTagsClickListener(NotificationTagFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		// selectAll records the last bulk action, not the real per-tag states. After single tags
		// are toggled, a click still does the opposite of this flag.
		if(!fragment.selectAll){
			for(int i =0; i < fragment.tags.size(); i++){
				String tag = fragment.tags.get(i).getTags();
				fragment.tagStates.put(tag,true);	
			}
			fragment.selectAll=true;
		}
		else{
			for(int i =0; i < fragment.tags.size(); i++){
				String tag = fragment.tags.get(i).getTags();
				fragment.tagStates.put(tag,false);	
			}
			fragment.selectAll=false;
		}
		// When no adapter exists yet, only the states map changes.
		if(fragment.adapter!=null){
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
