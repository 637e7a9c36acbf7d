/*
 * Reports an empty gallery page for the failed request's category and page. Unlike the gallery
 * response listener, it does not read the saved gallery file.
 */
package com.brabelor.newslib.volley.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.template.GalleryCls;

import java.util.ArrayList;

class GalleryErrorListener implements Response.ErrorListener
{
	final VolleyParserHelper helper;
	GalleryErrorListener(VolleyParserHelper volleyParserHelper, int cat_id,
			int pageNum)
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
			// A new list each time, so no earlier page's items reach the caller.
			helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), cat_id, pageNum, NewsData.GALLERY);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
