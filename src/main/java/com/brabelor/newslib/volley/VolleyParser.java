/*
 * Each public method chooses one VolleyParserHelper method from the requested source and, for list
 * pages, from the data kind. Any source other than ONLINE counts as offline. The helper does the
 * loading and reports to the NewsParsingProcess that both objects share. The only thing this class
 * adds is turning a FileNotFoundException from the helper into an OnErrorOccured message that
 * names the method.
 */
package com.brabelor.newslib.volley;

import android.content.Context;

import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.Parser.ParserData;
import com.brabelor.newslib.helper.NewsParsingProcess;
import com.brabelor.newslib.utilities.AppConstants;
import com.brabelor.newslib.volley.helper.ParserListener;
import com.brabelor.newslib.volley.helper.VolleyParserHelper;

import java.io.FileNotFoundException;

/**
 * Entry point of the news loaders: picks VolleyParserHelper's online or offline method for the
 * data asked for. Results and errors go to the NewsParsingProcess given here.
 */
public class VolleyParser
{
	NewsParsingProcess parsingProcess;
	VolleyParserHelper parserHelper;

	public VolleyParser(Context context, NewsParsingProcess parsingProcess)
	{
		this.parsingProcess = parsingProcess;
		// The helper gets the same parsingProcess, so results from the helper and errors reported
		// here reach one receiver.
		parserHelper = new VolleyParserHelper(context, parsingProcess);
	}

	public void parseCategory(String strUrl, int appId, ParserData parserData)
	{
		try
		{
			// Any value other than ONLINE, null included, takes the offline path.
			if (parserData == ParserData.ONLINE)
				parserHelper.parseCategories(strUrl, appId);
			else
				parserHelper.parseCategoriesOffline(strUrl, appId);
		}
		catch (FileNotFoundException e)
		{
			reportError("parseCategory", e);
		}
	}

	/**
	 * index is the page the cache file is named by, both when it is stored online and when it is
	 * read offline.
	 */
	public void parseArticlesWithCount(String strUrl, int catId, int index, NewsData newsData, ParserData parserData)
	{
		try
		{
			boolean online = parserData == ParserData.ONLINE;
			// ARTICLES, and any other kind including null, falls through to the article methods.
			if (newsData == NewsData.GALLERY)
			{
				if (online)
					parserHelper.parseGalleryWithCount(strUrl, catId, index);
				else
					parserHelper.parseGalleryWithCountOffline(strUrl, catId, index);
			}
			else if (newsData == NewsData.VIDEOS)
			{
				if (online)
					parserHelper.parseVideosWithCount(strUrl, catId, index);
				else
					parserHelper.parseVideosWithCountOffline(strUrl, catId, index);
			}
			else
			{
				if (online)
					parserHelper.parseArticlesWithCount(strUrl, catId, index);
				else
					parserHelper.parseArticlesWithCountOffline(strUrl, catId, index);
			}
		}
		catch (FileNotFoundException e)
		{
			reportError("parseArticlesWithCount", e);
		}
	}

	public void parseCategoryPageCount(String strUrl, int catId, ParserData parserData)
	{
		try
		{
			if (parserData == ParserData.ONLINE)
				parserHelper.parseCategoryPageCount(strUrl, catId);
			else
				parserHelper.parseCategoryPageCountOffline(strUrl, catId);
		}
		catch (FileNotFoundException e)
		{
			reportError("parseCategoryPageCount", e);
		}
	}

	/**
	 * The helper itself reads the cache when offline; the listener gets null when nothing loads.
	 */
	public void parseArticle(String strUrl, int catId, long articleId, ParserListener listener)
	{
		// There is no try here, because the helper's parseArticle declares no checked
		// FileNotFoundException.
		parserHelper.parseArticle(strUrl, catId, articleId, listener);
	}

	private void reportError(String method, FileNotFoundException e)
	{
		e.printStackTrace();
		// For example, a missing file in parseCategory reports "parseCategory : File not found".
		// With no process given, the error is only printed.
		if (parsingProcess != null)
			parsingProcess.OnErrorOccured(method + " : " + AppConstants.FileNotFound);
	}
}
