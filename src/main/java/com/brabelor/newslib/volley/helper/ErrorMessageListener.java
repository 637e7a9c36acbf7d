/*
 * Forwards a failed request's error message to the helper's parsing callback, with nothing parsed
 * or read from disk.
 */
package com.brabelor.newslib.volley.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorMessageListener implements Response.ErrorListener
{
	final VolleyParserHelper helper;
	ErrorMessageListener(VolleyParserHelper volleyParserHelper)
	{
		this.helper = volleyParserHelper;
	}
	@Override
	public void onErrorResponse(VolleyError error)
	{
		try
		{
			// The message can be null when the error carries none.
			helper.parsingProcess.OnErrorOccured(error.getMessage());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
