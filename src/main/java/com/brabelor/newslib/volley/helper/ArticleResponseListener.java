package com.brabelor.newslib.volley.helper;

import android.os.Environment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brabelor.newslib.helper.ArticleClsComparator;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.ArticleItemRootContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Handles the response for one article. It parses it, saves the raw JSON under filename, and falls
 * back to the saved copy when the online path does not finish.
 */
class ArticleResponseListener implements Response.Listener<JSONObject>
{
	final VolleyParserHelper helper;
	ArticleResponseListener(VolleyParserHelper helper, String filename,
			Gson gson, ParserListener parserListener, int cat_id,
			long article_id)
	{
		this.helper = helper;
		this.filename = filename;
		this.gson = gson;
		this.parserListener = parserListener;
		this.cat_id = cat_id;
		this.article_id = article_id;
	}
	final String filename;
	final Gson gson;
	final ParserListener parserListener;
	final int cat_id;
	final long article_id;


	@Override
	public void onResponse(JSONObject response)
	{
		// Cleared for each response, so an earlier request's success does not skip this one's
		// fallback.
		helper.bisOnline = false;
		try
		{
			String strResponse = response.toString();

			// Parse JSON string to article
			ArticleCls clsArticle = gson.fromJson(strResponse, ArticleItemRootContainer.class).getArticleItemContainer().getArticle();

			// Convert input string to stream for copying file  
			InputStream inputStream = helper.downloadHelper.getStreamFromString(strResponse);
			// The response is written to disk once it has parsed, so a bad one leaves the saved
			// copy for the fallback below.
			helper.downloadHelper.CopyXmlFileFromServer(filename, inputStream);
			Collections.sort(helper.alArticleCls, new ArticleClsComparator());

			// Set before the callback. The finally block reads this flag to decide whether to
			// load the saved file, so a callback that throws is not called a second time.
			helper.bisOnline = true;
			parserListener.onParsingArticleCompleted(clsArticle, cat_id , article_id );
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
						// Parse JSON string to article
						ArticleCls clsArticle = gson.fromJson(strResponses, ArticleItemRootContainer.class).getArticleItemContainer().getArticle();
						Collections.sort(helper.alArticleCls, new ArticleClsComparator());
						parserListener.onParsingArticleCompleted(clsArticle, cat_id , article_id );
					}
					else
					{
						// The listener is told in every case. Null means no article is available.
						parserListener.onParsingArticleCompleted(null, cat_id , article_id );
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				parserListener.onParsingArticleCompleted(null, cat_id , article_id );
			}
		}

	}
}
