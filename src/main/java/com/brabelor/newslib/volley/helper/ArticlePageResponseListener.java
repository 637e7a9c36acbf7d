/*
 * Volley success handler for one page of articles. It parses the JSON reply, sorts it newest
 * first, stores the raw text under filename, and hands the list to the helper's
 * NewsParsingProcess. If anything in that path fails, the finally block rereads the stored file
 * from external storage and delivers that list, or else an empty one, so the page still gets a
 * completion when the reply is unusable. State is shared through the helper: bisOnline tells the
 * finally block that the first path succeeded, and alArticleCls holds the last list parsed.
 */
package com.brabelor.newslib.volley.helper;

import android.os.Environment;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brabelor.newslib.Parser;
import com.brabelor.newslib.helper.ArticleClsComparator;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.ArticleRootContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

class ArticlePageResponseListener implements Listener<JSONObject> {
	final VolleyParserHelper helper;
	final String filename;
	final Gson gson;
	final int catId;
	final int pageNum;

	ArticlePageResponseListener(VolleyParserHelper helper, String filename, Gson gson, int catId, int pageNum) {
		this.helper = helper;
		this.filename = filename;
		this.gson = gson;
		this.catId = catId;
		this.pageNum = pageNum;
	}

	/**
	 * The response is written to disk once it has parsed. A malformed body therefore leaves the
	 * cached copy for the fallback.
	 */
	public void onResponse(JSONObject response) {
		// Cleared for each response, so an earlier success does not skip this one's fallback.
		this.helper.bisOnline = false;
		try {
			String strResponse = response.toString();
			// A reply without ArticleContainer makes getArticleContainer return null, so the next
			// call throws and control goes to the fallback.
			ArticleRootContainer articleRootContainer = this.gson.fromJson(strResponse, ArticleRootContainer.class);
			this.helper.alArticleCls = articleRootContainer.getArticleContainer().getAlArticleCls();
			// Both paths sort with ArticleClsComparator, so network and cached lists arrive in the
			// same order.
			Collections.sort(this.helper.alArticleCls, new ArticleClsComparator());
			// The stored text is the JSONObject's toString, which the fallback later parses with
			// the same Gson.
			InputStream inputStream = this.helper.downloadHelper.getStreamFromString(strResponse);
			this.helper.downloadHelper.CopyXmlFileFromServer(this.filename, inputStream);
			// Set before delivery, so a callback that throws is not called again from finally.
			this.helper.bisOnline = true;
			this.helper.parsingProcess.OnParsingArticlesCompleted(this.helper.alArticleCls, this.catId, this.pageNum, Parser.NewsData.ARTICLES);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// When not online, fall back to the cached copy on external storage
			try {
				if (!this.helper.bisOnline) {
					// The path is built by plain concatenation, so getStrDirectory() must begin
					// and end with a separator for the file to be found.
					File file = new File(Environment.getExternalStorageDirectory() + this.helper.downloadHelper.getStrDirectory() + this.filename);
					if (file.exists()) {
						FileInputStream fileInputStream = new FileInputStream(file);
						String strJson = this.helper.downloadHelper.convertStreamToString(fileInputStream);
						ArticleRootContainer articleRootContainer = this.gson.fromJson(strJson, ArticleRootContainer.class);
						this.helper.alArticleCls = articleRootContainer.getArticleContainer().getAlArticleCls();
						Collections.sort(this.helper.alArticleCls, new ArticleClsComparator());
						this.helper.parsingProcess.OnParsingArticlesCompleted(this.helper.alArticleCls, this.catId, this.pageNum, Parser.NewsData.ARTICLES);
					} else {
						// With no cache file, the page is delivered empty.
						this.helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList<ArticleCls>(), this.catId, this.pageNum, Parser.NewsData.ARTICLES);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Reached when reading or parsing the cached file throws, so the caller still gets
				// an empty page.
				this.helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList<ArticleCls>(), this.catId, this.pageNum, Parser.NewsData.ARTICLES);
			}

		}

	}
}
