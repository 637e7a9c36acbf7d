package com.brabelor.newslib.volley.helper;

import android.os.Environment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brabelor.newslib.template.PageCountContainer;
import com.brabelor.newslib.utilities.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Saves the page-count JSON once it parses, then reports the counts read back from the saved file.
 */
class PageCountResponseListener implements Response.Listener<JSONObject> 
{
	final VolleyParserHelper helper;
	PageCountResponseListener(VolleyParserHelper helper, String filename,
			Gson gson)
	{
		this.helper = helper;
		this.filename = filename;
		this.gson = gson;
	}
	final String filename;
	final Gson gson;
	@Override
	public void onResponse(JSONObject response)
	{
		try 
		{
			String strResponse = response.toString();

			// Parse JSON string to page counts
			PageCountContainer clsPageCountContainer = gson.fromJson(strResponse, PageCountContainer.class);

			// Convert input string to stream for copying file, once it has parsed
			InputStream inputStream = helper.downloadHelper.getStreamFromString(strResponse);
			helper.downloadHelper.CopyXmlFileFromServer(filename, inputStream);

			// Overwritten in the finally block whenever the saved file exists.
			helper.alPageCountCls = clsPageCountContainer.getAlCountCls();
		}
		catch (JsonSyntaxException e) 
		{
			e.printStackTrace();
		}
		finally
		{
			// Runs after every response, so the callback fires only from here, using data from
			// disk rather than directly from the response.
			try
			{	
				// Parse already saved data from local file if it exists
				File file = new File(Environment.getExternalStorageDirectory()+helper.downloadHelper.getStrDirectory()+filename);
					
				if(file.exists() == true)
				{
					FileInputStream fis = new FileInputStream(file);
					String strResponses = helper.downloadHelper.convertStreamToString(fis); 
					// Parse JSON string to page counts
					PageCountContainer clsPageCountContainer = gson.fromJson(strResponses, PageCountContainer.class);
					
					helper.alPageCountCls = clsPageCountContainer.getAlCountCls();
					helper.parsingProcess.OnParsingPageCountCompleted(helper.alPageCountCls);
				}
				else
				{
					// A missing file is reported as an error, not as empty counts.
					helper.parsingProcess.OnErrorOccured("parseCategoryPageCount : " + AppConstants.FileNotFound);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				helper.parsingProcess.OnErrorOccured("parseCategoryPageCount : " + e.getMessage());
			}
		} 

	}
}
