/*
 * Shows a list row's image after it loads and hides it with GONE on failure, so the row collapses
 * the image space.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.brabelor.newslib.helper.PicassoHelper.StatusListener;

class TopNewsImageStatusListener implements StatusListener {
	final TopNewsAdapter adapter;
	TopNewsImageStatusListener(TopNewsAdapter adapter){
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
