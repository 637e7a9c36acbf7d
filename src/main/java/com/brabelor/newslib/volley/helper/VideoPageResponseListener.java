/*
 * Volley success handler for a page of videos. The try block stores the reply under filename and
 * delivers the parsed list. The finally block then reads the cache file named from catId and
 * pageNum, parses it with its own Gson and delivers that list, or an empty one when the file is
 * missing or unreadable. The two file names must match for the cached read to see the reply that
 * was just written.
 */
package com.brabelor.newslib.volley.helper;

import android.os.Environment;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.brabelor.newslib.Parser;
import com.brabelor.newslib.template.VideoCls;
import com.brabelor.newslib.template.VideoRootContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

class VideoPageResponseListener implements Listener<JSONObject> {
	final VolleyParserHelper helper;
	final String filename;
	final Gson gson;
	final int catId;
	final int pageNum;

	VideoPageResponseListener(VolleyParserHelper helper, String filename, Gson gson, int catId, int pageNum) {
		this.helper = helper;
		this.filename = filename;
		this.gson = gson;
		this.catId = catId;
		this.pageNum = pageNum;
	}

	/**
	 * Saves the raw response before parsing, so the file is written even when parsing fails. Only
	 * JsonSyntaxException is caught here; any other exception escapes once the finally block has
	 * run.
	 */
	public void onResponse(JSONObject response) {
		String filename;
		ArrayList<VideoCls> alVideoCls;
		try {
			String strResponse = response.toString();
			InputStream inputStream = this.helper.downloadHelper.getStreamFromString(strResponse);
			this.helper.downloadHelper.CopyXmlFileFromServer(this.filename, inputStream);
			// For example, a reply without VideoContainer throws NullPointerException here;
			// finally still delivers the cached or empty list before that exception propagates.
			alVideoCls = this.gson.fromJson(strResponse, VideoRootContainer.class).getVideoContainer().getAlVideoCls();
			this.helper.parsingProcess.OnParsingArticlesCompleted(alVideoCls, this.catId, this.pageNum, Parser.NewsData.VIDEOS);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} finally {
			// Always reload from the cached copy on external storage
			try {
				// This block also runs after a successful parse, so the listener gets a second
				// call with the cached list.
				alVideoCls = new ArrayList<>();
				// Built from catId and pageNum, not this.filename. For example, catId 3 and page 2
				// give Videos_cat_id_3_pg_2.json.
				filename = "Videos_cat_id_" + this.catId + "_pg_" + this.pageNum + ".json";
				GsonBuilder builder = new GsonBuilder();
				// Date fields in the cached file are read with this pattern, while the reply above
				// is parsed with the Gson passed in.
				builder.setDateFormat("M/d/yy hh:mm a");
				Gson gson = builder.create();
				// The parts are joined with no separators, so getStrDirectory() must supply them.
				File file = new File(Environment.getExternalStorageDirectory() + this.helper.downloadHelper.getStrDirectory() + filename);
				if (file.exists()) {
					FileInputStream fileInputStream = new FileInputStream(file);
					String strJson = this.helper.downloadHelper.convertStreamToString(fileInputStream);
					// A cached file without VideoContainer throws here and lands in the catch
					// below.
					VideoRootContainer videoRootContainer = gson.fromJson(strJson, VideoRootContainer.class);
					alVideoCls = videoRootContainer.getVideoContainer().getAlVideoCls();
					this.helper.parsingProcess.OnParsingArticlesCompleted(alVideoCls, this.catId, this.pageNum, Parser.NewsData.VIDEOS);
				} else {
					// With no cached file an empty list is delivered, which comes after the
					// non-empty delivery whenever the reply parsed.
					this.helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList(), this.catId, this.pageNum, Parser.NewsData.VIDEOS);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A read or parse failure on the cache still reports an empty list.
				this.helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList(), this.catId, this.pageNum, Parser.NewsData.VIDEOS);
			}

		}

	}
}
