package com.brabelor.newslib.volley.helper;

import android.os.Environment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brabelor.newslib.helper.CategoryClsComparator;
import com.brabelor.newslib.template.CategoryContainer;
import com.brabelor.newslib.utilities.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Handles the category list response: parses and sorts it into helper.arrayListCategoryCls,
 * stores the raw JSON, and falls back to the stored file when that fails.
 */
class CategoryResponseListener implements Response.Listener<JSONObject> {
	
	final VolleyParserHelper helper;
	
	/** Gson instance used for parsing of json data */
	final Gson gson;
	
	final String filename;
	
	CategoryResponseListener(final VolleyParserHelper helper, final String filename, final Gson gson){
		this.helper = helper;
		this.filename = filename;
		this.gson = gson;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		// Cleared for each response, so an earlier success does not skip this one's fallback.
		helper.bisOnline = false;
		try {

			String jsonStr = response.toString();

			CategoryContainer rootContainer = gson.fromJson(jsonStr, CategoryContainer.class);
			helper.arrayListCategoryCls = rootContainer.getCategories();
			Collections.sort(helper.arrayListCategoryCls, new CategoryClsComparator());

			// Runs once the response has parsed, so a bad one leaves the stored file.
			helper.downloadHelper.CopyXmlFileFromServer(filename,helper.downloadHelper.getStreamFromString(jsonStr));

			// Set before the callback; the finally block reads it to decide on the fallback, so a
			// callback that throws is not called a second time.
			helper.bisOnline = true;
			helper.parsingProcess.OnParsingCategoryCompleted(helper.arrayListCategoryCls);

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			// Fall back to the cached copy when the online data could not be used
			try{
				if (!helper.bisOnline){
					File xmlFile = new File(Environment.getExternalStorageDirectory() + helper.downloadHelper.getStrDirectory() + filename);
					if (xmlFile.exists()) {
						FileInputStream fileInputStream = null;
						fileInputStream = new FileInputStream(xmlFile);
						String strFile = helper.downloadHelper.convertStreamToString(fileInputStream);
						CategoryContainer rootContainer = gson.fromJson(strFile, CategoryContainer.class);
						helper.arrayListCategoryCls = rootContainer.getCategories();
						Collections.sort(helper.arrayListCategoryCls, new CategoryClsComparator());

						helper.parsingProcess.OnParsingCategoryCompleted(helper.arrayListCategoryCls);
					} else {
						helper.parsingProcess.OnErrorOccured("parseCategories : " + AppConstants.FileNotFound);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				helper.parsingProcess.OnErrorOccured("parseCategories : " + e.getMessage());
			}
		}
	}

}
