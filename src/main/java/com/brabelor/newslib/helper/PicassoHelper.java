/*
 * Wraps one Picasso load of a fixed url into a fixed ImageView and reports how it ends through an
 * optional StatusListener. apply() loads the picture at its natural size; apply(true) fits it to
 * the view first.
 */
package com.brabelor.newslib.helper;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads one image url into one ImageView with Picasso and tells a StatusListener how it went.
 */
public class PicassoHelper {

	public interface StatusListener {
		void onSuccess(ImageView imageView);

		void onError(ImageView imageView);
	}

	final Context context;
	final ImageView imageView;
	final String url;
	StatusListener statusListener;

	public PicassoHelper(Context context, ImageView imageView, String url) {
		this.context = context;
		this.imageView = imageView;
		this.url = url;
	}

	/**
	 * The listener is read when the load ends, so it may be set after apply().
	 */
	public void setStatusListener(StatusListener statusListener) {
		this.statusListener = statusListener;
	}

	public void apply() {
		apply(false);
	}

	/**
	 * @param fit
	 *            true scales the picture down to the view's size, keeping it whole
	 */
	public void apply(boolean fit) {
		// A null or blank url fails at once: onError runs synchronously and Picasso is never
		// called, so the view keeps whatever it already showed.
		if (url == null || url.trim().length() == 0) {
			if (statusListener != null)
				statusListener.onError(imageView);
			return;
		}
		RequestCreator creator = Picasso.with(context).load(url);
		// fit() defers the request until the view has a measured size.
		if (fit)
			creator.fit().centerInside();
		creator.into(imageView, new Callback() {

			@Override
			public void onSuccess() {
				if (statusListener != null)
					statusListener.onSuccess(imageView);
			}

			@Override
			public void onError() {
				if (statusListener != null)
					statusListener.onError(imageView);
			}
		});
	}
}
