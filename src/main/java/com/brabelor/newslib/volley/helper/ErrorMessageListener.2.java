package com.brabelor.newslib.volley.helper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorMessageListener implements Response.ErrorListener {

	final VolleyParserHelper helper;
	
	ErrorMessageListener(final VolleyParserHelper helper){
		this.helper = helper;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		try {
			// The message may be null if the VolleyError has none; callback exceptions are only
			// logged.
			helper.parsingProcess.OnErrorOccured(error.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
