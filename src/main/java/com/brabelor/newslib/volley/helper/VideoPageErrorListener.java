/*
 * Volley error handler for a page of videos. It reports an empty VIDEOS list for its category and
 * page and never tries a cached file.
 */
package com.brabelor.newslib.volley.helper;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brabelor.newslib.Parser;

import java.util.ArrayList;

class VideoPageErrorListener implements ErrorListener  {
	final VolleyParserHelper helper;
	final int catId;
	final int pageNum;

	VideoPageErrorListener(VolleyParserHelper helper, int catId, int pageNum) {
		this.helper = helper;
		this.catId = catId;
		this.pageNum = pageNum;
	}

	/**
	 * Reports an empty list so the caller still gets a completion for this category and page. A
	 * second failure in the catch propagates.
	 */
	public void onErrorResponse(VolleyError error) {
		try {
			// The VolleyError is never inspected, so timeouts, server errors and bad replies all
			// produce the same empty page.
			this.helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList(), this.catId, this.pageNum, Parser.NewsData.VIDEOS);
		} catch (Exception e) {
			e.printStackTrace();
			this.helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList(), this.catId, this.pageNum, Parser.NewsData.VIDEOS);
		}

	}
}
