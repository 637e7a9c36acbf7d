/*
 * Turns a failed article request into the completion callback with a null article, tagged with the
 * category id and article id captured at construction.
 */
package com.brabelor.newslib.volley.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ArticleErrorListener implements Response.ErrorListener {

	final VolleyParserHelper helper;
	
	final ParserListener parserListener;
	
	final int cat_id;
	
	final long article_id;
	
	ArticleErrorListener(final VolleyParserHelper helper, final ParserListener parserListener, final int cat_id, final long article_id){
		this.helper = helper;
		this.parserListener = parserListener;
		this.cat_id = cat_id;
		this.article_id=article_id;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		// Null stands in for the parsed article, so the failure reaches the listener through the
		// same callback as a success.
		parserListener.onParsingArticleCompleted(null, cat_id, article_id);
	}

}
