package com.brabelor.newslib.volley.helper;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.Cache;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brabelor.newslib.NewsApplication;

import java.io.UnsupportedEncodingException;

/**
 * Volley image helper class provides image loading functions backed by the application's ImageLoader
 * 
 *
 */
public class VolleyImageHelper {

    Context mContext;

    public VolleyImageHelper(Context context){
        mContext = context;

    }

    /**
     * Method to load the image from the url to a NetworkImageView
     * 
     * @param url
     *            - Image url to be loaded
     * @param networkImageView
     *            - NetworkImageView reference
     * @return void
     */
    public void loadNetworkImageView(String url, NetworkImageView networkImageView) {
        // NetworkImageView issues the request through the shared ImageLoader, so images already in
        // its memory cache are reused across views.
        networkImageView.setImageUrl(url, NewsApplication.getInstance().getImageLoader());
        // Reads the request queue's cache entry for this url; it is null when nothing is cached
        // yet.
        Cache.Entry entry = NewsApplication.getInstance().getRequestQueue().getCache().get(url);
        if (entry != null) {
            try {
                @SuppressWarnings("unused")
                String data = new String(entry.data, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Method to load the image from the url to a imageview
     * 
     * @param url
     *            - Image url to be loaded
     * @param imageView
     *            - imageview reference
     * @return void
     */
    public void loadImageView(String url, final ImageView imageView) {
        NewsApplication.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley may call back at once with a null bitmap before the download finishes, so
                // the current image is kept until a bitmap arrives.
                if (response.getBitmap() != null) {
                    imageView.setImageBitmap(response.getBitmap());
                }
            }

            // Load failures leave the ImageView unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        Cache.Entry entry = NewsApplication.getInstance().getRequestQueue().getCache().get(url);
        if (entry != null) {
            try {
                @SuppressWarnings("unused")
                String data = new String(entry.data, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
      
    }

  
}
