/*
 * Gives the last item of the photo grid two spans and every other item one.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

import com.zenvodex.news.fragment.PhotoGalleryFragment;

public class PhotoGallerySpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

	final PhotoGalleryFragment fragment;
	public PhotoGallerySpanSizeLookup(PhotoGalleryFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public int getSpanSize(int position) {
        // Example: with 10 items, position 9 gets 2 and positions 0 to 8 get 1.
        return position == fragment.adapter.getItemCount() - 1 ? 2 : 1;
    }
}
