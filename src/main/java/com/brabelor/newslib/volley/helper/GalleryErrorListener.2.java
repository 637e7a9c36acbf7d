package com.brabelor.newslib.volley.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.template.GalleryCls;

import java.util.ArrayList;

class GalleryErrorListener implements Response.ErrorListener {

	final VolleyParserHelper helper;
	final int cat_id;
	final int pageNum;
	
	GalleryErrorListener(final VolleyParserHelper helper, final int cat_id, final int pageNum){
		this.helper = helper;
		this.cat_id = cat_id;
		this.pageNum = pageNum;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		try{
			// An empty list still completes this gallery page; unlike the video listener, a
			// throwing callback is logged and not called again.
			helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), cat_id, pageNum, NewsData.GALLERY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
