/*
 * Delivers one page of videos, usually twice. It saves the raw response JSON under the given
 * filename, parses it with the injected Gson and hands the list to the parsing callback. Then a
 * finally block, which runs every time, reads the page file Videos_cat_id_<cat>_pg_<page>.json
 * from external storage and delivers that list too. When the file is missing or can't be read,
 * that second delivery is an empty list.
 */
package com.brabelor.newslib.volley.helper;

import android.os.Environment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.template.VideoCls;
import com.brabelor.newslib.template.VideoRootContainer;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.json.JSONObject;

class VideoResponseListener implements Response.Listener<JSONObject> {

	final VolleyParserHelper helper;
	
	/** Gson instance used for parsing of json data */
	final Gson gson;
	
	final int cat_id;
	
	final int pageNum;
	
	final String filename;
	
	VideoResponseListener(final VolleyParserHelper helper, final String filename, final Gson gson, final int cat_id, final int pageNum){
		this.helper = helper;
		this.filename = filename;
		this.gson = gson;
		this.cat_id= cat_id;
		this.pageNum = pageNum;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		try {

			ArrayList<VideoCls> videoClsList = null;

			String jsonStr = response.toString();
			// This is written before parsing, so a response that fails to parse still replaces the
			// stored file. Only JsonSyntaxException is caught here; other failures propagate once
			// the finally block has run.
			helper.downloadHelper.CopyXmlFileFromServer(filename,helper.downloadHelper.getStreamFromString(jsonStr));

			videoClsList = gson.fromJson(jsonStr, VideoRootContainer.class).getVideoContainer().getAlVideoCls();

			helper.parsingProcess.OnParsingArticlesCompleted(videoClsList, cat_id, pageNum, NewsData.VIDEOS);

		} catch (JsonSyntaxException e) {
			e.printStackTrace();

		} finally {
			// Always deliver the cached copy from external storage as well
			try{
				ArrayList<VideoCls> videoClsList = new ArrayList<VideoCls>();
				// For cat_id 3 and pageNum 2 this gives Videos_cat_id_3_pg_2.json.
				String strFileName = "Videos"+"_cat_id_"+cat_id+"_pg_"+pageNum+".json";
				GsonBuilder builder = new GsonBuilder();
				builder.setDateFormat("M/d/yy hh:mm a");
				// Now build the Gson object
				Gson gson = builder.create();
				File xmlFile = new File(Environment.getExternalStorageDirectory() + helper.downloadHelper.getStrDirectory() + strFileName);
				if (xmlFile.exists()) {
					FileInputStream fileInputStream = null;
					fileInputStream = new FileInputStream(xmlFile);
					String strFile = helper.downloadHelper.convertStreamToString(fileInputStream);
					videoClsList = gson.fromJson(strFile, VideoRootContainer.class).getVideoContainer().getAlVideoCls();

					helper.parsingProcess.OnParsingArticlesCompleted(videoClsList, cat_id, pageNum, NewsData.VIDEOS);
				} else {
					helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(), cat_id, pageNum, NewsData.VIDEOS);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while reading the cache still ends with an empty list, so the
				// callback always receives a result from this block.
				helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(), cat_id, pageNum, NewsData.VIDEOS);
			}
		}

	}

}
