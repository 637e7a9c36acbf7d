/*
 * Detects double taps: each click compares its time with the last click time stored on the
 * TextImageView, calls its double-click handler when the two are under 250 ms apart, then stores
 * the new time.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zenvodex.news.view.TextImageView;

public class DoubleClickListener implements View.OnClickListener {
	final TextImageView textView;
	final ImageView imageView;
	final String text;
	final int index;

	public DoubleClickListener(TextImageView textView, ImageView imageView,String text,int index) {
		this.textView = textView;
		this.imageView = imageView;
		this.text=text;
		this.index=index;
	}

	@Override
	public void onClick(View v) {
		long clickTime=System.currentTimeMillis();
		if(clickTime-TextImageView.getLastClickTime(textView)<250){
			textView.handleDoubleClick(imageView, text,index);	
		}
		// The time is stored after every click, so taps at 0, 200 and 400 ms trigger the handler
		// twice.
		TextImageView.setLastClickTime(textView,clickTime);
	}

}
