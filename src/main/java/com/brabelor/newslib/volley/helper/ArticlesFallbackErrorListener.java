/*
 * Gives a failed articles request the same outcome as the other articles error listener: the
 * helper's current article list is reported for this category and page.
 */
package com.brabelor.newslib.volley.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brabelor.newslib.Parser.NewsData;

class ArticlesFallbackErrorListener implements Response.ErrorListener
{
	final VolleyParserHelper helper;
	ArticlesFallbackErrorListener(VolleyParserHelper volleyParserHelper,
			int cat_id, int pageNum)
	{
		this.helper = volleyParserHelper;
		this.cat_id = cat_id;
		this.pageNum = pageNum;
	}
	final int cat_id;
	final int pageNum;
	@Override
	public void onErrorResponse(VolleyError error)
	{
		try
		{
			// An exception from the callback is printed and dropped, so Volley never sees it.
			helper.parsingProcess.OnParsingArticlesCompleted(helper.alArticleCls, cat_id, pageNum, NewsData.ARTICLES);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}
}
