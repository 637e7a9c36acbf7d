/*
 * Keeps one Volley request queue and one image loader for the whole process, each built on first
 * use. Other code reaches them through the static instance that onCreate records. getImageLoader
 * builds its loader on that same queue, with a bitmap cache of at most 20 entries.
 */
package com.brabelor.newslib;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley request queue and image loader of the app.
 */
public class NewsApplication extends Application
{
	/**
	 * Set in onCreate, so getInstance returns null until the application has been created.
	 */
	private static NewsApplication instance;

	private RequestQueue requestQueue;
	private ImageLoader imageLoader;

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	public static synchronized NewsApplication getInstance()
	{
		return instance;
	}

	public RequestQueue getRequestQueue()
	{
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		return requestQueue;
	}

	public <T> void addToRequestQueue(Request<T> request, String tag)
	{
		request.setTag(tag);
		getRequestQueue().add(request);
	}

	public ImageLoader getImageLoader()
	{
		if (imageLoader == null)
			imageLoader = new ImageLoader(getRequestQueue(), new BitmapCache());
		return imageLoader;
	}

	/**
	 * A small in-memory cache of 20 bitmaps for the image loader.
	 */
	static class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache
	{
		BitmapCache()
		{
			// LruCache counts entries here, since sizeOf is not overridden, so storing a 21st
			// bitmap evicts the least recently used one.
			super(20);
		}

		@Override
		public Bitmap getBitmap(String url)
		{
			return get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap)
		{
			put(url, bitmap);
		}
	}
}
