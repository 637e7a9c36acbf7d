/*
 * Fetches news data (category lists, article pages, single articles, gallery pages, video pages
 * and per-category page counts) either with a Volley GET request or from JSON files cached on
 * external storage, and parses it with Gson into the template container classes. Online methods
 * check connectivity first, queue the request under the tag "jobj_req", and hand the file name and
 * Gson instance to response listeners; the listeners written out here store the raw reply under
 * that name before parsing it. Offline methods and offline branches build the same file name from
 * the data kind, category id and page number, so a later offline call reads what an earlier online
 * reply stored. Results go to the NewsParsingProcess given to the constructor, except
 * parseArticle, which reports to the ParserListener passed in. The list fields are shared by
 * several methods and their callbacks, so each load replaces what an earlier one left there.
 */
package com.brabelor.newslib.volley.helper;

import android.content.Context;
import android.os.Environment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brabelor.newslib.NewsApplication;
import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.helper.ArticleClsComparator;
import com.brabelor.newslib.helper.CategoryClsComparator;
import com.brabelor.newslib.helper.DownloadHelper;
import com.brabelor.newslib.helper.NewsParsingProcess;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.ArticleItemRootContainer;
import com.brabelor.newslib.template.ArticleRootContainer;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.CategoryContainer;
import com.brabelor.newslib.template.GalleryCls;
import com.brabelor.newslib.template.GalleryRootContainer;
import com.brabelor.newslib.template.PageCountCls;
import com.brabelor.newslib.template.PageCountContainer;
import com.brabelor.newslib.template.VideoCls;
import com.brabelor.newslib.template.VideoRootContainer;
import com.brabelor.newslib.utilities.AppConstants;
import com.brabelor.newslib.utilities.Utilities;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Each parse method builds its own Gson with the date pattern "M/d/yy hh:mm a", so the instance
 * keeps no parser state between calls, only the helpers, the result target and the shared lists.
 */
public class VolleyParserHelper 
{
	/**
	 * Receives every result and error of this class except those of parseArticle, which answers
	 * through its own listener.
	 */
	NewsParsingProcess parsingProcess;
	/**
	 * Supplies the cache directory, converts streams and JSON objects to strings, and writes
	 * replies to cache files.
	 */
	DownloadHelper downloadHelper;
	/**
	 * The category list from the latest load; loads replace it rather than appending to it.
	 */
	ArrayList<CategoryCls> arrayListCategoryCls;
	/**
	 * Written by parseArticles and parseArticlesWithCount, including their response callbacks, so
	 * a later reply replaces the list a caller got earlier; per the parseArticles Javadoc, its
	 * request error path hands out whatever this holds at that moment.
	 */
	ArrayList<ArticleCls> alArticleCls;
	/**
	 * Written only by the offline branch of parseCategoryPageCount; parseCategoryPageCountOffline
	 * uses a local list of the same name.
	 */
	ArrayList<PageCountCls> alPageCountCls;
	Utilities mUtilities;
	Context context;
	
	/**
	 * Set to true after a cache file has been read and delivered in three of the offline methods;
	 * nothing in this class sets it back to false.
	 */
	boolean bisOnline=false;

	/**
	 * All three lists start empty, so a callback that hands out a field before any load passes an
	 * empty list, not null.
	 */
	public VolleyParserHelper(Context context,NewsParsingProcess parsingProcess)
	{
		this.context=context;
		downloadHelper=new DownloadHelper(context);
		mUtilities=new Utilities(context);
		this.parsingProcess=parsingProcess;
		arrayListCategoryCls=new ArrayList<CategoryCls>();
		alArticleCls=new ArrayList<ArticleCls>();
		alPageCountCls=new ArrayList<PageCountCls>();

	}
	
	/*
	 * *****************************************************************
	 * 1] parseCategoriesOffline
	 * 2] parseArticle
	 * 3] parseCategories
	 * 4] parseGalleryOffline
	 * 5] parseGallery
	 * 6] parseVideosOffline
	 * 7] parseVideos
	 * 8] parseArticlesOffline
	 * 9] parseArticles
	 * 10]parseCategoryPageCountOffline
	 * 11]parseCategoryPageCount
	 * 12]parseArticlesWithCount
	 * 13]parseGalleryWithCount
	 * 14]parseVideosWithCount
	 * 15]parseArticlesWithCountOffline
	 * 16]parseGalleryWithCountOffline
	 * 17]parseVideosWithCountOffline
	 * 
	 ******************************************************************
	 */
	
	
	public void parseCategoriesOffline(String strUrl,int catId)
	{
		// Replacing the field first means that after a missing or unreadable file it holds an
		// empty list instead of the earlier categories.
		arrayListCategoryCls=new ArrayList<CategoryCls>();
		
		try 
		{
			// Keyed only by category id, for example catId 3 gives "Categories_3.json";
			// parseCategories uses the same name, so both methods share one cache file.
			String fileName="Categories_" + catId +".json";
			
			GsonBuilder gsonb = new GsonBuilder();
		    gsonb.setDateFormat("M/d/yy hh:mm a");
		    
		    Gson gsons = gsonb.create(); 

			// The three parts are joined with no separator added, so the directory string must
			// carry the slashes; with a directory of "/news/" this gives the storage root followed
			// by "/news/Categories_3.json".
			File f=new File(Environment.getExternalStorageDirectory()+downloadHelper.getStrDirectory()+fileName);
		
			if(f.exists())
			{
				FileInputStream fInputStream=new FileInputStream(f);
				
				String strJson=downloadHelper.convertStreamToString(fInputStream);
				
				// Gson returns null for empty input, and a null here or a missing categories list
				// makes the next steps throw, which the catch below reports.
				arrayListCategoryCls = gsons.fromJson(strJson,CategoryContainer.class).getCategories();
				
				// Categories are delivered in the order CategoryClsComparator defines, not in file
				// order.
				Collections.sort(arrayListCategoryCls, new CategoryClsComparator());
				parsingProcess.OnParsingCategoryCompleted(arrayListCategoryCls);
				
				bisOnline=true;
			}
			else
			{
				parsingProcess.OnErrorOccured("parseCategoriesOffline : " + AppConstants.FileNotFound);
			}
		} 
		catch (Exception e) 
		{
			// Parse errors and I/O errors get the same file-not-found text as a missing file, so
			// the message alone does not tell them apart.
			parsingProcess.OnErrorOccured("parseCategoriesOffline : " + AppConstants.FileNotFound);
			e.printStackTrace();
		}
	}
	
	// Passes back only the particular article for a given category and article id
	public void parseArticle(String strUrl, final int catID, final long articleId, final ParserListener listener)
	{
		// For example catID 2 and articleId 15 give "Article_cat_id_2_article_id_15.json", one
		// cache file per article.
		final String fileName="Article_cat_id_" +catID+ "_article_id_" + articleId + ".json";

		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");

		final Gson gsons = gsonb.create();

		// The connectivity check alone picks the source; the online branch does not read the cache
		// file itself.
		if(mUtilities.isOnline()){

			try {

				// The try covers only building and queueing the request. onResponse runs later, in
				// ArticleResponseListener, which falls back to the cached file when parsing fails.
				JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,strUrl ,null,
						new ArticleResponseListener(this, fileName, gsons, listener, catID, articleId), new ArticleErrorListener(this, listener, catID, articleId));
				NewsApplication.getInstance().addToRequestQueue(jsonObjReq, "jobj_req");
			} 
			catch (Exception ex)
			{
				ex.printStackTrace();
				// The listener gets a null article when the request cannot be built, so callers of
				// parseArticle must accept null.
				listener.onParsingArticleCompleted(null, catID, articleId);
			}
        }
        else
        {
			try
			{
				File f=new File(Environment.getExternalStorageDirectory()+downloadHelper.getStrDirectory()+fileName);
				if(f.exists())
				{
					FileInputStream fInputStream=new FileInputStream(f);

					String strJson=downloadHelper.convertStreamToString(fInputStream);

					// Three nested getters are chained; if any level is missing from the JSON the
					// chain throws and the catch below delivers null.
					ArticleCls articles = gsons.fromJson(strJson,ArticleItemRootContainer.class).getArticleItemContainer().getArticle();

					Collections.sort(alArticleCls, new ArticleClsComparator());
					// The category and article ids are passed back so the listener can match this
					// answer to its request.
					listener.onParsingArticleCompleted(articles, catID, articleId);
				}
				else
				{
					// A missing file and a failed parse both end in a null article, so the
					// listener cannot tell them apart.
					listener.onParsingArticleCompleted(null, catID, articleId);
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				listener.onParsingArticleCompleted(null, catID, articleId);
			}
        }

	}

	/**
	 * Online, the request goes out with CategoryResponseListener, given this helper, the file name
	 * and the Gson, and the shared ErrorMessageListener. Offline, it reads the same cache as
	 * parseCategoriesOffline, but with no catch, so read and parse failures reach the caller
	 * instead of OnErrorOccured.
	 */
	public void parseCategories(String strUrl,int catId) throws FileNotFoundException
	{
		final String fileName="Categories_" + catId +".json";

		GsonBuilder gsonb = new GsonBuilder();
	    gsonb.setDateFormat("M/d/yy hh:mm a");
	    final Gson gsons = gsonb.create();
	    if(mUtilities.isOnline()){
		    try 
		    {
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,strUrl ,null,
                        new CategoryResponseListener(this, fileName, gsons), new ErrorMessageListener(this));
               NewsApplication.getInstance().addToRequestQueue(jsonObjReq, "jobj_req");
		    } 
		    catch (Exception ex) 
		    {
		    	// If the request cannot be built or queued, the trace is printed and no callback
		    	// reaches parsingProcess.
		    	ex.printStackTrace();
			}
	   } 
	   else
	   {
		   File f=new File(Environment.getExternalStorageDirectory()+downloadHelper.getStrDirectory()+fileName);
		
			if(f.exists())
			{
				FileInputStream fInputStream=new FileInputStream(f);
				
				String strJson=downloadHelper.convertStreamToString(fInputStream);
				
				// Writes the shared field, so this offline result replaces any list an earlier
				// load left there.
				arrayListCategoryCls = gsons.fromJson(strJson,CategoryContainer.class).getCategories();
				
				Collections.sort(arrayListCategoryCls, new CategoryClsComparator());
				parsingProcess.OnParsingCategoryCompleted(arrayListCategoryCls);
			}
			else
			{
				parsingProcess.OnErrorOccured("parseCategories : " + AppConstants.FileNotFound);
			}
	   }
	}
	
	/**
	 * Reads the gallery cache once and makes exactly one OnParsingArticlesCompleted call when
	 * reading succeeds, with the parsed list or with an empty list when the file is missing. Read
	 * and parse failures are thrown to the caller.
	 */
	public void parseGalleryOffline(String strURL,int catId,int pgNo) throws FileNotFoundException{
		
		ArrayList<GalleryCls> alGalleryCls = new ArrayList<GalleryCls>();
		
		// For example catId 4 and pgNo 2 give "Gallery_cat_id_4_pg_2.json", the same name
		// parseGallery uses, so its cached replies feed this method.
		final String fileName = "Gallery_cat_id_"+catId+"_pg_"+pgNo+".json";
		final GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		final Gson gsons = gsonb.create(); 

		final File f = new File(Environment.getExternalStorageDirectory() + downloadHelper.getStrDirectory() + fileName);
		
		if (f.exists()) {
			
			FileInputStream fInputStream = new FileInputStream(f);

			String strJson = downloadHelper.convertStreamToString(fInputStream);

			// Gallery items are delivered in file order; unlike article and category lists they
			// are not sorted.
			alGalleryCls = gsons.fromJson(strJson, GalleryRootContainer.class).getGalleryContainer().getAlGalleryCls();

			parsingProcess.OnParsingArticlesCompleted(alGalleryCls, catId,pgNo,NewsData.GALLERY);
		} 
		else {
			// A missing file is reported as an empty page, not through OnErrorOccured.
			parsingProcess.OnParsingArticlesCompleted(alGalleryCls, catId,pgNo,NewsData.GALLERY);
		}
	}
	
	/**
	 * Online, the finally block delivers the cached page or an empty list right after the request
	 * is queued, and the queued listeners answer later, so one call can reach parsingProcess more
	 * than once for the same catId and pgNo. If queueing throws, the catch delivers an empty list
	 * and the finally block still delivers the cache, which makes two calls before any reply.
	 */
	public void parseGallery(String strURL,final int catId,final int pgNo) throws FileNotFoundException{
		
		// Starts empty so that the offline branch with no cache file delivers an empty list rather
		// than null.
		ArrayList<GalleryCls> alGalleryCls = new ArrayList<GalleryCls>();
		final String fileName = "Gallery_cat_id_"+catId+"_pg_"+pgNo+".json";
		final GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		final Gson gsons = gsonb.create(); 

		if (mUtilities.isOnline()) {

			try 
			{

                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,strURL ,null,
                        new GalleryResponseListener(this, fileName, gsons, catId, pgNo), new GalleryErrorListener(this, catId, pgNo));
               NewsApplication.getInstance().addToRequestQueue(jsonObjReq, "jobj_req");

            } 
			catch (Exception ex) 
			{
                    ex.printStackTrace();
                    // This empty list is followed at once by the cache delivery in the finally
                    // block.
                    parsingProcess.OnParsingArticlesCompleted(alGalleryCls,catId, pgNo, NewsData.GALLERY);
			}
			finally
			{
				// The cached copy is delivered at once, the request answers later
				try
				{
					// Runs whether queueing succeeded or threw, so the cached copy is always
					// offered on the online path.
					File f = new File(Environment.getExternalStorageDirectory() + downloadHelper.getStrDirectory() + fileName);
					if (f.exists()) {
						FileInputStream fInputStream = new FileInputStream(f);

						String strJson = downloadHelper.convertStreamToString(fInputStream);

						alGalleryCls = gsons.fromJson(strJson, GalleryRootContainer.class).getGalleryContainer().getAlGalleryCls();

						parsingProcess.OnParsingArticlesCompleted(alGalleryCls,catId, pgNo, NewsData.GALLERY);
					}
					else
					{
						parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(),catId, pgNo, NewsData.GALLERY);
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					// Any read or parse error becomes an empty list here, so a damaged cache file
					// looks like a page with no items.
					parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(),catId, pgNo, NewsData.GALLERY);
				}
			}

		}
		else 
		{
			// Unlike the finally block, this offline branch has no catch, so read and parse errors
			// reach the caller.
			File f = new File(Environment.getExternalStorageDirectory() + downloadHelper.getStrDirectory() + fileName);
			if (f.exists()) {
			FileInputStream fInputStream = new FileInputStream(f);

			String strJson = downloadHelper.convertStreamToString(fInputStream);

			alGalleryCls = gsons.fromJson(strJson, GalleryRootContainer.class).getGalleryContainer().getAlGalleryCls();
			
			parsingProcess.OnParsingArticlesCompleted(alGalleryCls, catId,pgNo,NewsData.GALLERY);
			
			} 
			else {
				// alGalleryCls is still the empty list it started as.
				parsingProcess.OnParsingArticlesCompleted(alGalleryCls, catId,pgNo,NewsData.GALLERY);
			}
		}
	}
	/**
	 * Same flow as parseGalleryOffline for videos, with the cache name
	 * "Videos_cat_id_<catId>_pg_<pgNo>.json" and NewsData.VIDEOS as the kind.
	 */
	public void parseVideosOffline(String strURL,int catId,int pgNo) throws FileNotFoundException {
			
		ArrayList<VideoCls> alVideoCls = new ArrayList<VideoCls>();
		
		final String fileName = "Videos_cat_id_"+catId+"_pg_"+pgNo+".json";
		final GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		final Gson gsons = gsonb.create(); 

		
		final File f = new File(Environment.getExternalStorageDirectory() + downloadHelper.getStrDirectory() + fileName);
		
		if (f.exists()) {
		FileInputStream fInputStream = new FileInputStream(f);
		
		String strJson = downloadHelper.convertStreamToString(fInputStream);

		alVideoCls = gsons.fromJson(strJson, VideoRootContainer.class).getVideoContainer().getAlVideoCls();
		
		parsingProcess.OnParsingArticlesCompleted(alVideoCls, catId,pgNo,NewsData.VIDEOS);
		} 
		else {
			// A missing file is delivered as an empty video list, not as an error.
			parsingProcess.OnParsingArticlesCompleted(alVideoCls, catId,pgNo,NewsData.VIDEOS);
		}
			
		
	}
	/**
	 * Works like parseGallery for videos: on the online path the cached copy is delivered straight
	 * away and the queued listeners answer later. The offline branch differs: a missing file goes
	 * to OnErrorOccured instead of an empty list.
	 */
	public void parseVideos(String strURL,final int catId,final int pgNo) throws FileNotFoundException {
		
		ArrayList<VideoCls> alVideoCls = new ArrayList<VideoCls>();
		final String fileName = "Videos_cat_id_"+catId+"_pg_"+pgNo+".json";
		final GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		final Gson gsons = gsonb.create(); 

	
		if (mUtilities.isOnline()) {

			try 
			{
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,strURL ,null,
                        new VideoResponseListener(this, fileName, gsons, catId, pgNo), new VideoErrorListener(this, catId, pgNo));
               NewsApplication.getInstance().addToRequestQueue(jsonObjReq, "jobj_req");
            }
			catch (Exception ex) 
			{
                ex.printStackTrace();
                // An empty list now, then the cache delivery from the finally block follows.
                parsingProcess.OnParsingArticlesCompleted(alVideoCls,catId, pgNo, NewsData.VIDEOS);
			}
			finally
			{
				// The cached copy is delivered at once, the request answers later
				try
				{
					File f = new File(Environment.getExternalStorageDirectory() + downloadHelper.getStrDirectory() + fileName);
					if (f.exists()) {
						FileInputStream fInputStream = new FileInputStream(f);

						String strJson = downloadHelper.convertStreamToString(fInputStream);

						alVideoCls = gsons.fromJson(strJson, VideoRootContainer.class).getVideoContainer().getAlVideoCls();

						parsingProcess.OnParsingArticlesCompleted(alVideoCls,catId, pgNo, NewsData.VIDEOS);
					}
					else
					{
						parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(),catId, pgNo, NewsData.VIDEOS);
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					// Read or parse errors in the cache delivery become an empty list rather than
					// an error message.
					parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(),catId, pgNo, NewsData.VIDEOS);
				}
			}

		}
		else
		{
			File f = new File(Environment.getExternalStorageDirectory() + downloadHelper.getStrDirectory() + fileName);
			
			if (f.exists()) {
			FileInputStream fInputStream = new FileInputStream(f);

			String strJson = downloadHelper.convertStreamToString(fInputStream);

			alVideoCls = gsons.fromJson(strJson, VideoRootContainer.class).getVideoContainer().getAlVideoCls();
			
			parsingProcess.OnParsingArticlesCompleted(alVideoCls,catId, pgNo, NewsData.VIDEOS);
			
			} 
			else {
				// Unlike parseVideosOffline and parseGallery, a missing file offline is reported
				// as an error, so video callers must handle both outcomes.
				parsingProcess.OnErrorOccured("parseVideos : " + AppConstants.FileNotFound);
			}
		}
	}
	
	/**
	 * Catches every exception and makes exactly one OnParsingArticlesCompleted call on each path:
	 * sorted articles from the cache, or an empty list when the file is missing or cannot be
	 * parsed.
	 */
	public void parseArticlesOffline(String strUrl,int catID,int pgNo)
	{
		// The empty starting list is what the missing-file and exception paths deliver.
		ArrayList<ArticleCls> arrayListArticleCls=new ArrayList<ArticleCls>();
		
		try
		{
			// For example catID 1 and pgNo 3 give "Articles_cat_id_1_pg_3.json", the file
			// parseArticles reads and its response listener is given.
			String fileName="Articles_cat_id_"+catID+"_pg_" + pgNo + ".json";
			GsonBuilder gsonb = new GsonBuilder();
			gsonb.setDateFormat("M/d/yy hh:mm a");
			Gson gsons = gsonb.create(); 

			File f=new File(Environment.getExternalStorageDirectory()+downloadHelper.getStrDirectory()+fileName);

			if(f.exists())
			{
				FileInputStream fInputStream=new FileInputStream(f);

				String strJson=downloadHelper.convertStreamToString(fInputStream);
				arrayListArticleCls= gsons.fromJson(strJson,ArticleRootContainer.class).getArticleContainer().getAlArticleCls();

				// Sorted with ArticleClsComparator, as in every article list delivered here.
				Collections.sort(arrayListArticleCls, new ArticleClsComparator());
				parsingProcess.OnParsingArticlesCompleted(arrayListArticleCls, catID,pgNo,NewsData.ARTICLES);

				bisOnline=true;
			}
			else
			{
				parsingProcess.OnParsingArticlesCompleted(arrayListArticleCls, catID,pgNo,NewsData.ARTICLES);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// A parse failure looks the same to the receiver as a missing file: an empty page.
			parsingProcess.OnParsingArticlesCompleted(arrayListArticleCls, catID,pgNo,NewsData.ARTICLES);
		}
	}
	
	/**
	 * Online, one callback comes when the reply arrives, with the helper's current list on a
	 * request error. If building or queueing the request throws, no callback is made. Offline, a
	 * missing file goes to OnErrorOccured.
	 */
	public void parseArticles(String strUrl,final int catID,final int pgNo) throws FileNotFoundException
	{
		// The same name as in parseArticlesOffline, so both read one cache file per category and
		// page.
		final String fileName="Articles_cat_id_" + catID +"_pg_"+pgNo+".json";
	    GsonBuilder gsonb = new GsonBuilder();
	    gsonb.setDateFormat("M/d/yy hh:mm a");
	    final Gson gsons = gsonb.create();
		
		if(mUtilities.isOnline()){
			try 
		    {
                // ArticlesResponseListener gets the file name and Gson, and ArticlesErrorListener
                // gets the ids, so both can report for this catID and pgNo.
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,strUrl ,null,
                        new ArticlesResponseListener(this, fileName, gsons, catID, pgNo), new ArticlesErrorListener(this, catID, pgNo));
               NewsApplication.getInstance().addToRequestQueue(jsonObjReq, "jobj_req");
                
		    } 
		    catch (Exception ex) 
		    {
		    	ex.printStackTrace();
			}
		}
		else{
		    	File f=new File(Environment.getExternalStorageDirectory()+downloadHelper.getStrDirectory()+fileName);
		    	
		    	if(f.exists())
		    	{
		    		FileInputStream fInputStream=new FileInputStream(f);
		    		
		    		String strJson=downloadHelper.convertStreamToString(fInputStream);
		    		
		    		// Writes the shared field, which a later request error in parseArticles hands
		    		// out again, as the Javadoc says.
		    		alArticleCls = gsons.fromJson(strJson,ArticleRootContainer.class).getArticleContainer().getAlArticleCls();
		    		
		    		Collections.sort(alArticleCls, new ArticleClsComparator());
		    		parsingProcess.OnParsingArticlesCompleted(alArticleCls, catID,pgNo,NewsData.ARTICLES);
		    	}
		    	else
		    	{
		    		// Offline with no cache file, the caller hears only through OnErrorOccured,
		    		// not through an empty list.
		    		parsingProcess.OnErrorOccured("parseArticles : " + AppConstants.FileNotFound);
		    	}
		    	
		}
		
	}

	/**
	 * Reads "PageCount_<catId>.json" once and delivers the parsed list unsorted, or reports a
	 * missing file through OnErrorOccured. Read and parse failures are thrown to the caller.
	 */
	public void parseCategoryPageCountOffline(String strUrl,int catId) throws FileNotFoundException
	{
		// This local list hides the field of the same name, so this method leaves the field
		// unchanged.
		ArrayList<PageCountCls> alPageCountCls=new ArrayList<PageCountCls>();
		
		String fileName="PageCount_" + catId +".json";

		GsonBuilder gsonb = new GsonBuilder();
	    gsonb.setDateFormat("M/d/yy hh:mm a");
	    Gson gsons = gsonb.create();

		File f =new File(Environment.getExternalStorageDirectory()+downloadHelper.getStrDirectory()+fileName);

		if(f.exists())
		{
			FileInputStream fInputStream=new FileInputStream(f);

			String strJson=downloadHelper.convertStreamToString(fInputStream);

			alPageCountCls = gsons.fromJson(strJson,PageCountContainer.class).getAlCountCls();

			parsingProcess.OnParsingPageCountCompleted(alPageCountCls);
		}
		else
		{
			parsingProcess.OnErrorOccured("parseCategoryPageCountOffline : " + AppConstants.FileNotFound);
		}
	}

	/**
	 * Online, the reply goes to PageCountResponseListener with the file name and Gson, and errors
	 * go to the shared ErrorMessageListener. Offline, it reads the same file as
	 * parseCategoryPageCountOffline but also stores the result in the field.
	 */
	public void parseCategoryPageCount(String strUrl,int catId) throws FileNotFoundException
	{
		final String fileName="PageCount_" + catId +".json";


		GsonBuilder gsonb = new GsonBuilder();
	    gsonb.setDateFormat("M/d/yy hh:mm a");
	    final Gson gsons = gsonb.create();
	    
		if(mUtilities.isOnline()){


			try 
			{
               JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,strUrl ,null,
                                new PageCountResponseListener(this, fileName, gsons), new ErrorMessageListener(this));
               NewsApplication.getInstance().addToRequestQueue(jsonObjReq, "jobj_req");

            }
			catch (Exception ex) 
			{
                // No callback is made if the request cannot be built or queued.
                ex.printStackTrace();
			}

		}
		else
		{
			File f=new File(Environment.getExternalStorageDirectory()+downloadHelper.getStrDirectory()+fileName);
			
			if(f.exists())
			{
				FileInputStream fInputStream=new FileInputStream(f);
				
				String strJson=downloadHelper.convertStreamToString(fInputStream);
				
				// Writes the field, unlike the offline-only variant, so the last offline count
				// stays available to this instance.
				alPageCountCls = gsons.fromJson(strJson,PageCountContainer.class).getAlCountCls();
				
				parsingProcess.OnParsingPageCountCompleted(alPageCountCls);
			}
			else
			{
				parsingProcess.OnErrorOccured("parseCategoryPageCount : " + AppConstants.FileNotFound);
			}
		}

	}
	
	/**
	 * Uses its own cache, "ArticlesWithCount_cat_id_<catID>_pg_<pgNo>.json", separate from
	 * parseArticles. Online, each reply is stored and, unless it holds the no_data marker, parsed,
	 * sorted and delivered once; a request error delivers an empty list. Offline, it reads that
	 * cache or reports a missing file.
	 */
	public void parseArticlesWithCount(String strUrl,final int catID,final int pgNo) throws FileNotFoundException
	{
	    final String fileName="ArticlesWithCount_cat_id_" +catID+ "_pg_" + pgNo + ".json";
	    GsonBuilder gsonb = new GsonBuilder();
	    gsonb.setDateFormat("M/d/yy hh:mm a");
	    final Gson gsons = gsonb.create();
		
		if(mUtilities.isOnline()){
			try 
		    {
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,strUrl ,null,
                        new Response.Listener<JSONObject>(){
                            @Override
                            public void onResponse(JSONObject response)
                            {
                                // Stored before the content check, so the cache file holds the
                                // latest reply even when that reply has no data.
                                downloadHelper.StoreJSONData(response, fileName);

                                String strJson=downloadHelper.convertJsonToString(response);

                                // A plain substring test on the whole reply text, so the marker
                                // counts wherever it appears, not only in one field.
                                if(strJson.contains("no_data"))
                                {
                                    // Nothing to deliver for an empty page
                                }
                                else
                                {
                                    // The response callback writes the shared field as well, so it
                                    // replaces what the offline branch or parseArticles left
                                    // there.
                                    alArticleCls = gsons.fromJson(strJson, ArticleRootContainer.class).getArticleContainer().getAlArticleCls();
                                    Collections.sort(alArticleCls, new ArticleClsComparator());
                                    parsingProcess.OnParsingArticlesCompleted(alArticleCls, catID,pgNo,NewsData.ARTICLES);
                                }
                            }
                        } ,new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A request error delivers an empty list here, where parseArticles
                            // hands out the shared field instead.
                            parsingProcess.OnParsingArticlesCompleted(new ArrayList<ArticleCls>(), catID,pgNo,NewsData.ARTICLES);
                        }
                    });
                    NewsApplication.getInstance().addToRequestQueue(jsonObjReq, "jobj_req");
                } 
		    catch (Exception ex) 
		    {
		    	// If the request cannot be built or queued, no callback follows.
		    	ex.printStackTrace();
			}
		}
		else
		{
		    	File f=new File(Environment.getExternalStorageDirectory()+downloadHelper.getStrDirectory()+fileName);
		    	
		    	if(f.exists())
		    	{
		    		FileInputStream fInputStream=new FileInputStream(f);
		    		
		    		String strJson=downloadHelper.convertStreamToString(fInputStream);
		    		
		    		alArticleCls = gsons.fromJson(strJson,ArticleRootContainer.class).getArticleContainer().getAlArticleCls();
		    		
		    		Collections.sort(alArticleCls, new ArticleClsComparator());
		    		parsingProcess.OnParsingArticlesCompleted(alArticleCls, catID,pgNo,NewsData.ARTICLES);
		    	}
		    	else
		    	{
		    		// The message prefix is the same as in parseArticles, so log text does not
		    		// show which of the two methods failed.
		    		parsingProcess.OnErrorOccured("parseArticles : " + AppConstants.FileNotFound);
		    	}
		    	
		}
		
	}

	/**
	 * Same double delivery as parseGallery, using "GalleryWithCount_cat_id_<catId>_pg_<pgNo>.json"
	 * and listeners written out here. The finally block delivers the cached page right after
	 * queueing; later the reply is stored and, unless it holds the no_data marker, parsed and
	 * delivered, or a request error delivers an empty list.
	 */
	public void parseGalleryWithCount(String strURL,final int catId,final int pgNo) throws FileNotFoundException{

		final String fileName = "GalleryWithCount_cat_id_"+catId+"_pg_"+pgNo+".json";
		final GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		final Gson gsons = gsonb.create(); 

		if (mUtilities.isOnline()) {

			try 
			{
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,strURL ,null,
                        new Response.Listener<JSONObject>(){
                            @Override
                            public void onResponse(JSONObject response)
                            {
                                // The reply overwrites the cache before the marker check, so a
                                // no_data reply replaces an earlier page on disk.
                                downloadHelper.StoreJSONData(response, fileName);

                                String strJson=downloadHelper.convertJsonToString(response);

                                // On a no_data reply the receiver keeps only what the finally
                                // block already gave it from the cache.
                                if(strJson.contains("no_data"))
                                {
                                    // Nothing to deliver for an empty page
                                }
                                else
                                {
                                    ArrayList<GalleryCls> alGalleryCls = gsons.fromJson(strJson, GalleryRootContainer.class).getGalleryContainer().getAlGalleryCls();

                                    parsingProcess.OnParsingArticlesCompleted(alGalleryCls, catId, pgNo,NewsData.GALLERY);
                                }
                            }
                        } ,new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), catId, pgNo, NewsData.GALLERY);
                    }
                });
               NewsApplication.getInstance().addToRequestQueue(jsonObjReq, "jobj_req");
            } 
			catch (Exception ex) 
			{
                ex.printStackTrace();
                // This empty list is followed by the cache delivery in the finally block.
                parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), catId, pgNo, NewsData.GALLERY);
			}
			finally
			{
				// The cached copy is delivered at once, the request answers later
				try
				{
					// This runs before any reply arrives, so the file still holds the previous
					// reply, or does not exist yet.
					File f = new File(Environment.getExternalStorageDirectory() + downloadHelper.getStrDirectory() + fileName);

					if (f.exists()) {
						FileInputStream fInputStream = new FileInputStream(f);

						String strJson = downloadHelper.convertStreamToString(fInputStream);

						ArrayList<GalleryCls> alGalleryCls = gsons.fromJson(strJson, GalleryRootContainer.class).getGalleryContainer().getAlGalleryCls();

						parsingProcess.OnParsingArticlesCompleted(alGalleryCls,catId, pgNo, NewsData.GALLERY);
					}
					else
					{
						parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), catId, pgNo, NewsData.GALLERY);
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					// Read and parse errors become an empty list, the same as a missing file.
					parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), catId, pgNo, NewsData.GALLERY);
				}
			}

		}
		else 
		{
			File f = new File(Environment.getExternalStorageDirectory() + downloadHelper.getStrDirectory() + fileName);
			if (f.exists()) {
			FileInputStream fInputStream = new FileInputStream(f);

			String strJson = downloadHelper.convertStreamToString(fInputStream);

			ArrayList<GalleryCls> alGalleryCls = gsons.fromJson(strJson, GalleryRootContainer.class).getGalleryContainer().getAlGalleryCls();

			parsingProcess.OnParsingArticlesCompleted(alGalleryCls, catId,pgNo,NewsData.GALLERY);

			}
			else {
				// Offline, a missing file gives an empty list, while the online error callbacks
				// also give empty lists, so the receiver sees the same value for every failure.
				parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), catId,pgNo,NewsData.GALLERY);
			}
		}
	}
	
	
	/**
	 * Same double delivery as parseVideos, with the cache
	 * "VideosWithCount_cat_id_<catId>_pg_<pgNo>.json". The response listener stores and parses
	 * every reply without the no_data check the article and gallery variants make. Offline, a
	 * missing file goes to OnErrorOccured.
	 */
	public void parseVideosWithCount(String strURL,final int catId,final int pgNo) throws FileNotFoundException {

		// Used only by the offline branch; the callback and the finally block work with their own
		// local lists.
		ArrayList<VideoCls> alVideoCls = new ArrayList<VideoCls>();
		final String fileName = "VideosWithCount_cat_id_"+catId+"_pg_"+pgNo+".json";
		final GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		final Gson gsons = gsonb.create(); 


		if (mUtilities.isOnline()) {

			try 
			{
				
				JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,strURL ,null,
                        new Response.Listener<JSONObject>(){
                            @Override
                            public void onResponse(JSONObject response)
                            {
                                downloadHelper.StoreJSONData(response, fileName);

                                String strJson = downloadHelper.convertJsonToString(response);

                                // Declared inside the anonymous listener, so it may reuse the
                                // method local's name without a clash.
                                ArrayList<VideoCls> alVideoCls = gsons.fromJson(strJson, VideoRootContainer.class).getVideoContainer().getAlVideoCls();

                                parsingProcess.OnParsingArticlesCompleted(alVideoCls, catId, pgNo, NewsData.VIDEOS);
                            }
                        } ,new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(),catId, pgNo, NewsData.VIDEOS);
                    }
                });
               NewsApplication.getInstance().addToRequestQueue(jsonObjReq, "jobj_req");
            } 
			catch (Exception e) 
			{
                e.printStackTrace();
                parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(), catId, pgNo, NewsData.VIDEOS);
			}
			finally
			{
				// The cached copy is delivered at once, the request answers later
				try
				{
					File f = new File(Environment.getExternalStorageDirectory() + downloadHelper.getStrDirectory() + fileName);
					if (f.exists()) {
						FileInputStream fInputStream = new FileInputStream(f);

						String strJson = downloadHelper.convertStreamToString(fInputStream);

						// A different name is needed because alVideoCls is already a local of this
						// method, and Java forbids redeclaring it in a nested block.
						ArrayList<VideoCls> alCachedVideoCls = gsons.fromJson(strJson, VideoRootContainer.class).getVideoContainer().getAlVideoCls();

						parsingProcess.OnParsingArticlesCompleted(alCachedVideoCls,catId, pgNo, NewsData.VIDEOS);
					}
					else
					{
						parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(),catId, pgNo, NewsData.VIDEOS);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					parsingProcess.OnParsingArticlesCompleted(new ArrayList<VideoCls>(),catId, pgNo, NewsData.VIDEOS);
				}
			}

		}
		else
		{
			File f = new File(Environment.getExternalStorageDirectory() + downloadHelper.getStrDirectory() + fileName);

			if (f.exists()) {
			FileInputStream fInputStream = new FileInputStream(f);

			String strJson = downloadHelper.convertStreamToString(fInputStream);

			alVideoCls = gsons.fromJson(strJson, VideoRootContainer.class).getVideoContainer().getAlVideoCls();

			parsingProcess.OnParsingArticlesCompleted(alVideoCls,catId, pgNo, NewsData.VIDEOS);

			}
			else {
				// The prefix matches parseVideos, so log text does not show which method reported
				// the missing file.
				parsingProcess.OnErrorOccured("parseVideos : " + AppConstants.FileNotFound);
			}
		}
	}

	

/**
 * Reads "ArticlesWithCount_cat_id_<catID>_pg_<pgNo>.json", sorts the articles and delivers them,
 * or delivers an empty list when the file is missing. Read and parse failures reach the caller,
 * unlike parseArticlesOffline, which catches them.
 */
public void parseArticlesWithCountOffline(String strUrl,int catID,int pgNo) throws FileNotFoundException
{
	ArrayList<ArticleCls> arrayListArticleCls=new ArrayList<ArticleCls>();
	
	String fileName="ArticlesWithCount_cat_id_"+catID+"_pg_"+ pgNo + ".json";


	GsonBuilder gsonb = new GsonBuilder();
    gsonb.setDateFormat("M/d/yy hh:mm a");

    Gson gsons = gsonb.create();

    File f=new File(Environment.getExternalStorageDirectory()+downloadHelper.getStrDirectory()+fileName);

    if(f.exists())
    {
    		FileInputStream fInputStream=new FileInputStream(f);
    		
    		String strJson=downloadHelper.convertStreamToString(fInputStream);
    		
    		arrayListArticleCls = gsons.fromJson(strJson,ArticleRootContainer.class).getArticleContainer().getAlArticleCls();
    		
    		Collections.sort(arrayListArticleCls, new ArticleClsComparator());
    		parsingProcess.OnParsingArticlesCompleted(arrayListArticleCls, catID,pgNo,NewsData.ARTICLES);
    		
    		// Set only after a successful read and delivery, as in the other offline article and
    		// category loaders.
    		bisOnline=true;
    }
    else
    {
    	parsingProcess.OnParsingArticlesCompleted(arrayListArticleCls, catID,pgNo,NewsData.ARTICLES);
    }

}

/**
 * Reads the cache that parseGalleryWithCount writes and delivers the unsorted gallery list, or an
 * empty list when the file is missing. Read and parse failures are thrown to the caller.
 */
public void parseGalleryWithCountOffline(String strURL,int catId,int pgNo) throws FileNotFoundException{
	
	ArrayList<GalleryCls> alGalleryCls = new ArrayList<GalleryCls>();
	
	final String fileName = "GalleryWithCount_cat_id_"+catId+"_pg_"+pgNo+".json";
	final GsonBuilder gsonb = new GsonBuilder();
	gsonb.setDateFormat("M/d/yy hh:mm a");
	final Gson gsons = gsonb.create(); 

	
	final File f = new File(Environment.getExternalStorageDirectory() + downloadHelper.getStrDirectory() + fileName);
	
	if (f.exists()) {
		
		FileInputStream fInputStream = new FileInputStream(f);

		String strJson = downloadHelper.convertStreamToString(fInputStream);

		alGalleryCls = gsons.fromJson(strJson, GalleryRootContainer.class).getGalleryContainer().getAlGalleryCls();

		parsingProcess.OnParsingArticlesCompleted(alGalleryCls, catId,pgNo,NewsData.GALLERY);
	} 
	else {
		// alGalleryCls is still the initial empty list here.
		parsingProcess.OnParsingArticlesCompleted(alGalleryCls, catId,pgNo,NewsData.GALLERY);
	}
}

/**
 * Reads the cache that parseVideosWithCount writes and delivers the video list, or an empty list
 * when the file is missing, where the offline branch of parseVideosWithCount reports an error
 * instead.
 */
public void parseVideosWithCountOffline(String strURL,int catId,int pgNo) throws FileNotFoundException {
	
	ArrayList<VideoCls> alVideoCls = new ArrayList<VideoCls>();
	final String fileName = "VideosWithCount_cat_id_"+catId+"_pg_"+pgNo+".json";
	final GsonBuilder gsonb = new GsonBuilder();
	gsonb.setDateFormat("M/d/yy hh:mm a");
	final Gson gsons = gsonb.create(); 

	
	final File f = new File(Environment.getExternalStorageDirectory() + downloadHelper.getStrDirectory() + fileName);
	
	if (f.exists()) {
		FileInputStream fInputStream = new FileInputStream(f);

		String strJson = downloadHelper.convertStreamToString(fInputStream);

		alVideoCls = gsons.fromJson(strJson, VideoRootContainer.class).getVideoContainer().getAlVideoCls();
		
		parsingProcess.OnParsingArticlesCompleted(alVideoCls,catId, pgNo, NewsData.VIDEOS);
	} 
	else {
		// The empty starting list stands for a missing file, so no error callback is made.
		parsingProcess.OnParsingArticlesCompleted(alVideoCls, catId, pgNo, NewsData.VIDEOS);
	}
		
	
}
}
