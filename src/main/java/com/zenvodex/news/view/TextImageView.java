/*
 * Lays out an article as a vertical LinearLayout: first a TextView with the HTML-rendered text,
 * then one ImageView, loaded through PicassoHelper, for each image with a usable URL. Each
 * picture's DoubleClickListener calls handleDoubleClick with that picture's index in the full
 * image list. The static lastClickTime accessors give that listener one shared place to keep the
 * time of the previous tap. Title, colour, category and font size are set after construction.
 */
package com.zenvodex.news.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvodex.news.PhotoViewerAct;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.template.ImageCls;

import java.util.ArrayList;

import unnamed.DoubleClickListener;
import unnamed.ImageLoadStatusListener;

/**
 * An article body: its HTML text, then one picture per custom image. A double tap on a picture
 * opens it full screen in the photo viewer.
 */
public class TextImageView extends LinearLayout {

	private final Activity activity;
	private final ArrayList<ImageCls> images;
	private final TextView textView;
	private String strTitle = "";
	private String category = "";
	private long lastClickTime;

	public TextImageView(Context context, Activity activity, ArrayList<ImageCls> images, String text, String tag) {
		super(context);
		this.activity = activity;
		this.images = images;
		textView = new TextView(context);
		// The tag goes on the text view, not on this layout.
		textView.setTag(tag);
		textView.setText(Html.fromHtml(text));
		addView(textView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// A null list gives a view with text only.
		if (images != null) {
			for (int i = 0; i < images.size(); i++) {
				String url = images.get(i).getStrImageURL();
				// Skipped images keep their index: with A, an entry containing "#NA#", and C, C's
				// picture carries index 2, which is C's place in the full list.
				if (url == null || url.contains("#NA#")) {
					continue;
				}
				ImageView imageView = new ImageView(context);
				imageView.setAdjustViewBounds(true);
				imageView.setOnClickListener(new DoubleClickListener(this, imageView, url, i));
				addView(imageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				PicassoHelper helper = new PicassoHelper(context, imageView, url);
				// The status listener is set before apply so that it sees the outcome of this
				// load.
				helper.setStatusListener(new ImageLoadStatusListener(this, imageView));
				helper.apply();
			}
		}
	}

	public static long getLastClickTime(TextImageView view) {
		return view.lastClickTime;
	}

	public static void setLastClickTime(TextImageView view, long time) {
		view.lastClickTime = time;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	public void setTextColor(int color) {
		textView.setTextColor(color);
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * The size is in pixels, as Resources.getDimension gives it.
	 */
	public void setFontSize(float size) {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	/**
	 * Opens the photo viewer on the article's images, at the one with this url.
	 */
	public void handleDoubleClick(ImageView imageView, String url, int position) {
		Intent intent = new Intent(activity, PhotoViewerAct.class);
		intent.putExtra("strImageUrl", url);
		intent.putExtra("iPosition", position);
		// The whole list is sent, skipped entries included, so iPosition indexes the same list the
		// receiver gets.
		intent.putParcelableArrayListExtra("alImageCls", images);
		// strTitle is empty unless setStrTitle was called before the tap.
		intent.putExtra("strTitle", strTitle);
		// With CLEAR_TOP, if a PhotoViewerAct is already in the task, the activities above it are
		// closed instead of another viewer being stacked on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
