/*
 * Reacts to an image load through PicassoHelper: on error it hides the image view given at
 * construction, not the one passed in, and success changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zenvodex.news.view.TextImageView;
import com.brabelor.newslib.helper.PicassoHelper.StatusListener;

public class ImageLoadStatusListener implements StatusListener {
	final TextImageView textView;
	final ImageView imageView;
	public ImageLoadStatusListener(TextImageView textView, ImageView imageView) {
		this.textView = textView;
		this.imageView = imageView;
	}

	@Override
	public void onSuccess(ImageView view) {

	}

	@Override
	public void onError(ImageView view) {
		imageView.setVisibility(View.GONE);
	}
}
