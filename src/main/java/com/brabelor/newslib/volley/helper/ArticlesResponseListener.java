package com.brabelor.newslib.volley.helper;

import android.os.Environment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.helper.ArticleClsComparator;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.ArticleRootContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Handles one page of articles for cat_id and pageNum. It sorts the list, caches the JSON, reports
 * the list, and falls back to the cached file if the online path does not finish.
 */
class ArticlesResponseListener implements Response.Listener<JSONObject>
{
	final VolleyParserHelper helper;
	ArticlesResponseListener(VolleyParserHelper volleyParserHelper,
			String filename, Gson gson, int cat_id, int pageNum)
	{
		this.helper = volleyParserHelper;
		this.filename = filename;
		this.gson = gson;
		this.cat_id = cat_id;
		this.pageNum = pageNum;
	}
	final String filename;
	final Gson gson;
	final int cat_id;
	final int pageNum;


	@Override
	public void onResponse(JSONObject response)
	{
		// Cleared for each response, so an earlier page's success does not skip this one's
		// fallback.
		helper.bisOnline = false;
		try 
		{
			String strResponse = response.toString();

			// Parse JSON string to list of articles
			ArticleRootContainer clsArticleRootContainer = gson.fromJson(strResponse, ArticleRootContainer.class);

			helper.alArticleCls = clsArticleRootContainer.getArticleContainer().getAlArticleCls();
			// Sorted in place on the shared helper list, so every later reader of alArticleCls
			// sees this order.
			Collections.sort(helper.alArticleCls, new ArticleClsComparator());
			// Convert input string to stream for copying file, once it has parsed
			InputStream inputStream = helper.downloadHelper.getStreamFromString(strResponse);
			helper.downloadHelper.CopyXmlFileFromServer(filename, inputStream);
			// Set before the callback. The finally block skips the fallback once this is true, so
			// the callback fires once on success.
			helper.bisOnline = true;
			helper.parsingProcess.OnParsingArticlesCompleted(helper.alArticleCls, cat_id, pageNum, NewsData.ARTICLES);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (helper.bisOnline == false )
				{	
					// Parse already saved data from local file if it exists
					File file = new File(Environment.getExternalStorageDirectory()+helper.downloadHelper.getStrDirectory()+filename);
						
					if(file.exists() == true)
					{
						FileInputStream fis = new FileInputStream(file);
						String strResponses = helper.downloadHelper.convertStreamToString(fis); 
						// Parse JSON string to list of articles
						ArticleRootContainer clsArticleRootContainer = gson.fromJson(strResponses, ArticleRootContainer.class);
						helper.alArticleCls = clsArticleRootContainer.getArticleContainer().getAlArticleCls();
						Collections.sort(helper.alArticleCls, new ArticleClsComparator());

						helper.parsingProcess.OnParsingArticlesCompleted(helper.alArticleCls, cat_id, pageNum, NewsData.ARTICLES);
					}
					else
					{
						// With no saved file, the page is reported empty.
						helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList<ArticleCls>(), cat_id, pageNum, NewsData.ARTICLES);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList<ArticleCls>(), cat_id, pageNum, NewsData.ARTICLES);
			}
		} 

	}
}
