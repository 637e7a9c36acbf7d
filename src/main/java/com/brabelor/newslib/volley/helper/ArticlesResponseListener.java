package com.brabelor.newslib.volley.helper;

import android.os.Environment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.helper.ArticleClsComparator;
import com.brabelor.newslib.template.ArticleRootContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Handles one page of articles for cat_id and pageNum. It caches the JSON, sorts and reports the
 * list, and falls back to the cached file if the online path does not finish.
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
		try 
		{
			String strResponse = response.toString();

			// Convert input string to stream for copying file  
			InputStream inputStream = helper.downloadHelper.getStreamFromString(strResponse);
			helper.downloadHelper.CopyXmlFileFromServer(filename, inputStream);
			// Parse JSON string to list of articles
			ArticleRootContainer clsArticleRootContainer = gson.fromJson(strResponse, ArticleRootContainer.class);

			helper.alArticleCls = clsArticleRootContainer.getArticleContainer().getAlArticleCls();
			// Sorted in place on the shared helper list, so every later reader of alArticleCls
			// sees this order.
			Collections.sort(helper.alArticleCls, new ArticleClsComparator());
			helper.parsingProcess.OnParsingArticlesCompleted(helper.alArticleCls, cat_id, pageNum, NewsData.ARTICLES);
			// Set only after the callback has run. The finally block skips the fallback once this
			// is true, so the callback fires once on success.
			helper.bisOnline = true;
		}
		catch (JsonSyntaxException e) 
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
						// With no saved file, the helper's previous list is reported unchanged.
						helper.parsingProcess.OnParsingArticlesCompleted(helper.alArticleCls, cat_id, pageNum, NewsData.ARTICLES);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				helper.parsingProcess.OnParsingArticlesCompleted(helper.alArticleCls, cat_id, pageNum, NewsData.ARTICLES);
			}
		} 

	}
}
