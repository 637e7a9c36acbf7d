/*
 * Shows a row thumbnail once its image loads and hides it with GONE on failure, so a missing image
 * takes no space in the row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.brabelor.newslib.helper.PicassoHelper.StatusListener;

class NewsListImageStatusListener implements StatusListener {
	final NewsListAdapter adapter;
	NewsListImageStatusListener(NewsListAdapter adapter){
		this.adapter=adapter;
	}
	@Override
	public void onSuccess(ImageView view) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(ImageView view) {
		view.setVisibility(View.GONE);
	}

}
