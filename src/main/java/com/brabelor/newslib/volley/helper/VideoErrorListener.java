/*
 * Reports a failed video page request as a completed parse with an empty list, tagged with the
 * category, the page number and the VIDEOS type.
 */
package com.brabelor.newslib.volley.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.template.VideoCls;

import java.util.ArrayList;

class VideoErrorListener implements Response.ErrorListener {

	final VolleyParserHelper helper;
	final int cat_id;
	final int pageNum;
	
	VideoErrorListener(final VolleyParserHelper helper, final int cat_id, final int pageNum){
		this.helper = helper;
		this.cat_id = cat_id;
		this.pageNum = pageNum;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		try{
			helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(), cat_id, pageNum, NewsData.VIDEOS);
		} catch (Exception e) {
			e.printStackTrace();
			// If the first callback throws, it is called once more with a fresh empty list; a
			// second throw propagates out of onErrorResponse.
			helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(), cat_id, pageNum, NewsData.VIDEOS);
		}
	}

}
