package com.brabelor.newslib.helper;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brabelor.newslib.template.ArticleCls;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads news feeds as JSON into lists of categories, galleries, videos, articles and page counts.
 * Each feed is cached as one file under the external storage directory. The online methods
 * download and cache the feed, then read it back from the cache. The offline methods read only the
 * cache. Whenever a cached file is missing, parsingProcess is told through OnErrorOccured.
 */
public class ParserHelper {

	Context context;
	private DownloadHelper downloadHelper;

	Utilities mUtilities;

	NewsParsingProcess parsingProcess;

	/**
	 * parsingProcess receives every error callback from this class, so it must not be null. The
	 * helpers are built once here and shared by all the parse methods.
	 */
	public ParserHelper(Context context, NewsParsingProcess parsingProcess) {

		this.context = context;
		this.downloadHelper = new DownloadHelper(context);
		this.mUtilities = new Utilities(context);
		this.parsingProcess = parsingProcess;
	}

	/**
	 * This method is called to fetch List<CategoryCls> in offline mode.
	 * 
	 * @param strUrl
	 *            URL of the categories feed; not used when reading offline.
	 * @return ArrayList<CategoryCls> returns ArrayList of CategoryCls object
	 *         which represents the list of categories available to the client
	 *         with their information. If <code>Categories.json</code> File is
	 *         not present it will return an empty list.
	 * @throws FileNotFoundException
	 */
	public ArrayList<CategoryCls> parseCategoriesOffline(String strUrl)
			throws FileNotFoundException {

		ArrayList<CategoryCls> categoryCls = new ArrayList<CategoryCls>();

		// Creates a Gson Builder that renders GsonBuilder with a predefined
		// date format for user.
		GsonBuilder mGsonBuilder = new GsonBuilder();
		// The pattern uses a one or two digit month and day, a two digit year, a 12-hour clock and
		// an AM/PM marker. Every method in this class builds its Gson with the same pattern, so
		// cached and downloaded JSON are read alike.
		mGsonBuilder.setDateFormat("M/d/yy hh:mm a");

		Gson mGson = mGsonBuilder.create();

		// The path is built by plain string concatenation, not File(parent, child). It only forms
		// correctly if getStrDirectory() supplies the separators before and after the directory
		// name.
		File myFile = new File(Environment.getExternalStorageDirectory()
				+ downloadHelper.getStrDirectory() + "Categories.json");
		// Checks whether my File is exists or Not. An empty file counts as missing.
		if (myFile.exists() && myFile.length() > 0) {

			// exists() is checked first, but FileInputStream can still throw
			// FileNotFoundException, for example if the file is removed in between. That is why
			// the method declares it.
			InputStream is = new FileInputStream(myFile);

			String result = downloadHelper.convertStreamToString(is);
			CategoryContainer containerCls = mGson.fromJson(result,
					CategoryContainer.class);

			categoryCls = containerCls.getCategories();

			// Categories are returned in CategoryClsComparator order on every path.
			Collections.sort(categoryCls, new CategoryClsComparator());

		} else {

			// The caller gets both this callback and an empty list, never null.
			parsingProcess.OnErrorOccured("parseCategoriesOffline : "
					+ AppConstants.FileNotFound);
		}

		return categoryCls;

	}

	/**
	 * This method is called to fetch List<CategoryCls>, downloading and
	 * storing them first when online.
	 * 
	 * @param strUrl
	 *            unique URL which identifies and gives categories.
	 * @return ArrayList<CategoryCls> returns ArrayList of CategoryCls object
	 *         which represents the list of categories available to the client
	 *         with their information. If <code>Categories.json</code> File is
	 *         not present it will return the downloaded list, or an empty one.
	 */
	public ArrayList<CategoryCls> parseCategories(String strUrl)
			throws FileNotFoundException {

		ArrayList<CategoryCls> categoryCls = new ArrayList<CategoryCls>();

		// Creates a Gson Builder that renders GsonBuilder with a predefined
		// date format for user.
		GsonBuilder mGsonBuilder = new GsonBuilder();
		mGsonBuilder.setDateFormat("M/d/yy hh:mm a");

		Gson mGson = mGsonBuilder.create();

		// Ideally to occur when user has internet connection available.
		if (mUtilities.isOnline()) {
			// On this path the download is only a way to refresh the cache. The finally block
			// below decides what is returned.
			try {

				URL url = new URL(strUrl);
				URLConnection connection = url.openConnection();
				// This sets a process-wide system property, so it affects every later connection
				// in the app, not only this one.
				System.setProperty("http.keepAlive", "false");
				connection.connect();
				InputStream inStream = connection.getInputStream();

				String result = downloadHelper
						.convertStreamToString(inStream);

				CategoryContainer categoryContainer = mGson.fromJson(
						result, CategoryContainer.class);

				categoryCls = categoryContainer.getCategories();

				Collections.sort(categoryCls, new CategoryClsComparator());

				// The response is saved only once it has parsed, so a bad one leaves the cached
				// file as it was.
				downloadHelper.CopyXmlFileFromServer("Categories.json",
						downloadHelper.getStreamFromString(result));

			} catch (Exception e) {

				// Network and parse failures are only printed. The caller is notified only if the
				// cached file is also missing or unreadable.
				e.printStackTrace();

			} finally {

				// This runs after both a successful and a failed download. When the file exists,
				// its contents replace the list built in the try block.
				try {
					// Loads the stored copy, also when the download failed.

					// Checking whether categories json file exist in sd
					// card or not.
					File myFile = new File(
							Environment.getExternalStorageDirectory()
									+ downloadHelper.getStrDirectory()
									+ "Categories.json");

					if (myFile.exists()) {

						InputStream is = new FileInputStream(myFile);

						String result = downloadHelper
								.convertStreamToString(is);
						CategoryContainer categoryContainer = mGson
								.fromJson(result, CategoryContainer.class);

						ArrayList<CategoryCls> cachedCategoryCls = categoryContainer
								.getCategories();

						Collections.sort(cachedCategoryCls,
								new CategoryClsComparator());

						// Returning from finally discards categoryCls from the try block. It would
						// also discard any Error thrown there.
						return cachedCategoryCls;

					} else {

						parsingProcess
								.OnErrorOccured("parseCategories : "
										+ AppConstants.FileNotFound);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// A cached file that cannot be read or parsed ends here. The method then falls
					// through and returns the downloaded list, or an empty one.
					parsingProcess.OnErrorOccured("parseCategories : "
							+ e.getMessage());
				}
			}

		} else {

			// To load from store when internet isn't connected

			// Checking if sd card has Categories.json exist or not.
			File myFile = new File(Environment.getExternalStorageDirectory()
					+ downloadHelper.getStrDirectory() + "Categories.json");

			// The offline branch returns the cached list directly. Like the offline method, it
			// lets FileNotFoundException escape, and treats an empty file as missing.
			if (myFile.exists() && myFile.length() > 0) {

				InputStream is = new FileInputStream(myFile);

				String result = downloadHelper.convertStreamToString(is);
				CategoryContainer categoryContainer = mGson.fromJson(
						result, CategoryContainer.class);

				ArrayList<CategoryCls> cachedCategoryCls = categoryContainer
						.getCategories();

				Collections.sort(cachedCategoryCls, new CategoryClsComparator());

				return cachedCategoryCls;
			} else {

				parsingProcess.OnErrorOccured("parseCategories : "
						+ AppConstants.FileNotFound);
			}

		}

		// Reached only when the cached file is missing or unreadable. It sorts the downloaded list
		// again, or an empty list.
		Collections.sort(categoryCls, new CategoryClsComparator());

		return categoryCls;

	}

	/**
	 * This method is called to fetch List<GalleryCls> in offline mode.
	 * 
	 * @param strUrl
	 *            URL of the gallery feed; not used when reading offline.
	 * @return ArrayList<GalleryCls> returns ArrayList of GalleryCls object
	 *         which represents the list of Gallery available to the client with
	 *         their information. If <code>Gallery_cat_id_<CategoryId>_pg_<PageNo>.json</code>
	 *         File is not present it will return an empty list.
	 */

	public ArrayList<GalleryCls> parseGalleryOffline(String strUrl,int CategoryId,int PageNo)
			throws FileNotFoundException {

		ArrayList<GalleryCls> galleryCls = new ArrayList<GalleryCls>();

		// The cache key combines category and page. For example, CategoryId 5 and PageNo 2 give
		// "Gallery_cat_id_5_pg_2.json". Negative values keep their minus sign, as in
		// "Gallery_cat_id_-1_pg_0.json".
		String fileName = "Gallery_cat_id_" + CategoryId + "_pg_" + PageNo
				+ ".json";

		// Creates a Gson Builder that renders GsonBuilder with a predefined
		// date format for user.
		GsonBuilder mGsonBuilder = new GsonBuilder();
		mGsonBuilder.setDateFormat("M/d/yy hh:mm a");

		Gson mGson = mGsonBuilder.create();

		File myFile = new File(Environment.getExternalStorageDirectory()
				+ downloadHelper.getStrDirectory() + fileName);
		// Checks whether my File is exists or Not.
		if (myFile.exists()) {

			InputStream is = new FileInputStream(myFile);

			String result = downloadHelper.convertStreamToString(is);
			GalleryRootContainer galleryContainer = mGson.fromJson(result,
					GalleryRootContainer.class);

			// Galleries are returned in the order the JSON gives; no sort is applied. A null
			// container from an empty file makes this line throw.
			galleryCls = galleryContainer.getGalleryContainer()
					.getAlGalleryCls();

		} else {
			parsingProcess.OnErrorOccured("parseArticlesOffline : "
					+ AppConstants.FileNotFound);
		}
		return galleryCls;

	}

	/**
	 * This method is called to fetch List<GalleryCls>, downloading and
	 * storing them first when online.
	 * 
	 * @param strUrl
	 *            unique URL which identifies Gallery for given category id.
	 * @return ArrayList<GalleryCls> returns ArrayList of GalleryCls object
	 *         which represents the list of Gallery available to the client
	 *         with their information. If <code>Gallery_cat_id_<CategoryId>_pg_<PageNo>.json</code>
	 *         File is not present it will return the downloaded list, or an
	 *         empty one.
	 */
	public ArrayList<GalleryCls> parseGallery(String strUrl,int CategoryId,int PageNo)
			throws FileNotFoundException {

		ArrayList<GalleryCls> galleryCls = new ArrayList<GalleryCls>();
		// Must build the same name as parseGalleryOffline, or the offline method will not find
		// what this one caches.
		String fileName = "Gallery_cat_id_" + CategoryId + "_pg_" + PageNo
				+ ".json";

		// Creates a Gson Builder that renders GsonBuilder with a predefined
		// date format for user.
		GsonBuilder mGsonBuilder = new GsonBuilder();
		mGsonBuilder.setDateFormat("M/d/yy hh:mm a");

		Gson mGson = mGsonBuilder.create();

		// Ideally to occur when user has internet connection available.
		if (mUtilities.isOnline()) {
			try {

				URL url = new URL(strUrl);
				URLConnection connection = url.openConnection();
				System.setProperty("http.keepAlive", "false");
				connection.connect();
				InputStream inStream = connection.getInputStream();

				String result = downloadHelper.convertStreamToString(inStream);

				GalleryRootContainer galleryRootContainer = mGson.fromJson(
						result, GalleryRootContainer.class);

				galleryCls = galleryRootContainer.getGalleryContainer()
						.getAlGalleryCls();

				// Written once parsed, so the next read in finally sees this response if it
				// parsed and the write succeeded.
				downloadHelper.CopyXmlFileFromServer(fileName,
						downloadHelper.getStreamFromString(result));

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// Loads the stored copy, also when the download failed.

					// Checking whether gallery json file exist in sd card
					// or not.
					File myFile = new File(
							Environment.getExternalStorageDirectory()
									+ downloadHelper.getStrDirectory()
									+ fileName);

					if (myFile.exists()) {

						InputStream is = new FileInputStream(myFile);

						String result = downloadHelper
								.convertStreamToString(is);

						GalleryRootContainer galleryContainer = mGson.fromJson(
								result, GalleryRootContainer.class);

						// The cached copy wins over the downloaded list whenever the file exists.
						return galleryContainer.getGalleryContainer()
								.getAlGalleryCls();

					} else {
						parsingProcess.OnErrorOccured("parseArticles : "
								+ AppConstants.FileNotFound);
					}

				} catch (Exception e) {
					e.printStackTrace();
					parsingProcess.OnErrorOccured("parseArticles : "
							+ e.getMessage());
				}
			}

		} else {

			// To load from store when internet isn't connected

			// Checking if sd card has the gallery json file or not.
			File myFile = new File(Environment.getExternalStorageDirectory()
					+ downloadHelper.getStrDirectory() + fileName);

			if (myFile.exists()) {

				InputStream is = new FileInputStream(myFile);

				String result = downloadHelper.convertStreamToString(is);

				GalleryRootContainer galleryContainer = mGson.fromJson(
						result, GalleryRootContainer.class);

				galleryCls = galleryContainer.getGalleryContainer()
						.getAlGalleryCls();

			} else {
				parsingProcess.OnErrorOccured("parseArticles : "
						+ AppConstants.FileNotFound);
			}

		}
		// Holds the downloaded list only if the cached file was missing or failed to load.
		// Otherwise it holds the offline result, or an empty list.
		return galleryCls;

	}

	/**
	 * This method is called to fetch List<VideoCls> in offline mode.
	 * 
	 * @param strUrl
	 *            URL of the videos feed; not used when reading offline.
	 * @return ArrayList<VideoCls> returns ArrayList of VideoCls object which
	 *         represents the list of videos available to the client with their
	 *         information. If <code>Videos_cat_id_<CategoryId>_pg_<PageNo>.json</code> File is
	 *         not present it will return an empty list.
	 */
	public ArrayList<VideoCls> parseVideosOffline(String strUrl,int CategoryId,int PageNo)
			throws FileNotFoundException {

		ArrayList<VideoCls> videoCls = new ArrayList<VideoCls>();

		// Same key scheme as galleries. For example, CategoryId 5 and PageNo 2 give
		// "Videos_cat_id_5_pg_2.json".
		String fileName = "Videos_cat_id_" + CategoryId + "_pg_" + PageNo
				+ ".json";

		// Creates a Gson Builder that renders GsonBuilder with a predefined
		// date format for user.
		GsonBuilder mGsonBuilder = new GsonBuilder();
		mGsonBuilder.setDateFormat("M/d/yy hh:mm a");

		Gson mGson = mGsonBuilder.create();

		File myFile = new File(Environment.getExternalStorageDirectory()
				+ downloadHelper.getStrDirectory() + fileName);
		// Checks whether my File is exists or Not.
		if (myFile.exists()) {

			InputStream is = new FileInputStream(myFile);

			String result = downloadHelper.convertStreamToString(is);
			VideoRootContainer videoContainer = mGson.fromJson(result,
					VideoRootContainer.class);

			// Videos keep the JSON order; no comparator is applied.
			videoCls = videoContainer.getVideoContainer().getAlVideoCls();

		} else {
			parsingProcess.OnErrorOccured("parseArticlesOffline : "
					+ AppConstants.FileNotFound);
		}

		return videoCls;
	}

	/**
	 * This method is called to fetch List<VideoCls>, downloading and storing
	 * them first when online.
	 * 
	 * @param strUrl
	 *            unique URL which identifies and gives videos.
	 * @return ArrayList<VideoCls> returns ArrayList of VideoCls object which
	 *         represents the list of videos available to the client with
	 *         their information. If <code>Videos_cat_id_<CategoryId>_pg_<PageNo>.json</code> File is
	 *         not present it will return the downloaded list, or an empty one.
	 */
	public ArrayList<VideoCls> parseVideos(String strUrl,int CategoryId,int PageNo)
			throws FileNotFoundException {

		ArrayList<VideoCls> videoCls = new ArrayList<VideoCls>();

		// Must match the name used by parseVideosOffline so both read the same cache file.
		String fileName = "Videos_cat_id_" + CategoryId + "_pg_" + PageNo
				+ ".json";

		// Creates a Gson Builder that renders GsonBuilder with a predefined
		// date format for user.
		GsonBuilder mGsonBuilder = new GsonBuilder();
		mGsonBuilder.setDateFormat("M/d/yy hh:mm a");

		Gson mGson = mGsonBuilder.create();

		// Ideally to occur when user has internet connection available.
		if (mUtilities.isOnline()) {
			try {

				URL url = new URL(strUrl);
				URLConnection connection = url.openConnection();
				System.setProperty("http.keepAlive", "false");
				connection.connect();
				InputStream inStream = connection.getInputStream();

				String result = downloadHelper.convertStreamToString(inStream);

				VideoRootContainer videoRootContainer = mGson.fromJson(result,
						VideoRootContainer.class);

				videoCls = videoRootContainer.getVideoContainer()
						.getAlVideoCls();

				// Saved once parsed, so the finally block reads back this response when it parsed
				// and the write succeeded.
				downloadHelper.CopyXmlFileFromServer(fileName,
						downloadHelper.getStreamFromString(result));

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// Loads the stored copy, also when the download failed.

					// Checking whether videos json file exist in sd card
					// or not.
					File myFile = new File(
							Environment.getExternalStorageDirectory()
									+ downloadHelper.getStrDirectory()
									+ fileName);

					if (myFile.exists()) {

						InputStream is = new FileInputStream(myFile);

						String result = downloadHelper
								.convertStreamToString(is);

						VideoRootContainer videoRootContainer = mGson.fromJson(
								result, VideoRootContainer.class);

						// Returning from finally replaces the videoCls set in the try block.
						return videoRootContainer.getVideoContainer()
								.getAlVideoCls();

					} else {
						parsingProcess.OnErrorOccured("parseArticles : "
								+ AppConstants.FileNotFound);
					}

				} catch (Exception e) {
					e.printStackTrace();
					parsingProcess.OnErrorOccured("parseArticles : "
							+ e.getMessage());
				}
			}

		} else {

			// To load from store when internet isn't connected

			// Checking if sd card has the videos json file or not.
			File myFile = new File(Environment.getExternalStorageDirectory()
					+ downloadHelper.getStrDirectory() + fileName);

			if (myFile.exists()) {

				InputStream is = new FileInputStream(myFile);

				String result = downloadHelper.convertStreamToString(is);

				VideoRootContainer videoRootContainer = mGson.fromJson(
						result, VideoRootContainer.class);

				videoCls = videoRootContainer.getVideoContainer()
						.getAlVideoCls();

			} else {
				parsingProcess.OnErrorOccured("parseArticles : "
						+ AppConstants.FileNotFound);
			}

		}

		return videoCls;
	}

	/**
	 * This method is called to fetch List<ArticleCls> in offline mode only.
	 * 
	 * @param strUrl
	 *            URL of the articles feed; not used when reading offline.
	 * @return ArrayList<ArticleCls> returns ArrayList of ArticleCls object which
	 *         represents the list of articles available to the client with
	 *         their information. If <code>Articles_cat_id_<CategoryId>_pg_<PageNo>.json</code> File
	 *         is not present it will return an empty list.
	 */

	public ArrayList<ArticleCls> parseArticlesOffline(String strUrl,int CategoryId,int PageNo)
			throws FileNotFoundException {

		ArrayList<ArticleCls> articleCls = new ArrayList<ArticleCls>();
		// For example, CategoryId 5 and PageNo 2 give "Articles_cat_id_5_pg_2.json". parseArticles
		// must build the same name.
		String fileName = "Articles_cat_id_" + CategoryId + "_pg_" + PageNo
				+ ".json";

		// Creates a Gson Builder that renders GsonBuilder with a predefined
		// date format for user.
		GsonBuilder mGsonBuilder = new GsonBuilder();
		mGsonBuilder.setDateFormat("M/d/yy hh:mm a");

		Gson mGson = mGsonBuilder.create();

		File myFile = new File(Environment.getExternalStorageDirectory()
				+ downloadHelper.getStrDirectory() + fileName);
		// Checks whether my File is exists or Not.
		if (myFile.exists()) {

			InputStream is = new FileInputStream(myFile);

			String result = downloadHelper.convertStreamToString(is);
			ArticleRootContainer articleContainer = mGson.fromJson(result,
					ArticleRootContainer.class);

			articleCls = articleContainer.getArticleContainer()
					.getAlArticleCls();

			// Articles, like categories, are always returned in ArticleClsComparator order.
			Collections.sort(articleCls, new ArticleClsComparator());

		} else {

			parsingProcess.OnErrorOccured("parseArticlesOffline : "
					+ AppConstants.FileNotFound);
		}

		return articleCls;
	}

	/**
	 * This method is called to fetch List<ArticleCls>, downloading and
	 * storing them first when online.
	 * 
	 * @param strUrl
	 *            unique URL which identifies and gives articles by Category ID
	 *            and Page No.
	 * @return ArrayList<ArticleCls> returns ArrayList of ArticleCls object
	 *         which represents the list of articles available to the client
	 *         with their information. If <code>Articles_cat_id_<CategoryId>_pg_<PageNo>.json</code> File is
	 *         not present it will return the downloaded list, or an empty one.
	 */
	public ArrayList<ArticleCls> parseArticles(String strUrl,int CategoryId,int PageNo)
			throws FileNotFoundException {

		ArrayList<ArticleCls> articleCls = new ArrayList<ArticleCls>();
		String fileName = "Articles_cat_id_" + CategoryId + "_pg_" + PageNo
				+ ".json";

		// Creates a Gson Builder that renders GsonBuilder with a predefined
		// date format for user.
		GsonBuilder mGsonBuilder = new GsonBuilder();
		mGsonBuilder.setDateFormat("M/d/yy hh:mm a");

		Gson mGson = mGsonBuilder.create();

		// Ideally to occur when user has internet connection available.
		if (mUtilities.isOnline()) {
			try {

				URL url = new URL(strUrl);
				URLConnection connection = url.openConnection();
				System.setProperty("http.keepAlive", "false");
				connection.connect();
				InputStream inStream = connection.getInputStream();

				String result = downloadHelper.convertStreamToString(inStream);

				ArticleRootContainer articleRootContainer = mGson.fromJson(
						result, ArticleRootContainer.class);

				articleCls = articleRootContainer.getArticleContainer()
						.getAlArticleCls();

				// This sorted list is kept only when the cached file turns out to be missing or
				// unreadable.
				Collections.sort(articleCls, new ArticleClsComparator());

				// The file is saved, once parsed, in the server's order. Sorting happens on each
				// read, not in the cache.
				downloadHelper.CopyXmlFileFromServer(fileName,
						downloadHelper.getStreamFromString(result));

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// Loads the stored copy, also when the download failed.

					// Checking whether articles json file exist in sd card
					// or not.
					File myFile = new File(
							Environment.getExternalStorageDirectory()
									+ downloadHelper.getStrDirectory()
									+ fileName);

					if (myFile.exists()) {

						InputStream is = new FileInputStream(myFile);

						String result = downloadHelper
								.convertStreamToString(is);

						ArticleRootContainer articleRootContainer = mGson
								.fromJson(result, ArticleRootContainer.class);

						ArrayList<ArticleCls> cachedArticleCls = articleRootContainer
								.getArticleContainer().getAlArticleCls();

						Collections.sort(cachedArticleCls,
								new ArticleClsComparator());

						// Returning from finally overrides the downloaded list whenever the cache
						// can be read.
						return cachedArticleCls;

					} else {
						parsingProcess.OnErrorOccured("parseArticles : "
								+ AppConstants.FileNotFound);
					}

				} catch (Exception e) {
					e.printStackTrace();
					parsingProcess.OnErrorOccured("parseArticles : "
							+ e.getMessage());
				}
			}

		} else {

			// To load from store when internet isn't connected

			// Checking if sd card has the articles json file or not.
			File myFile = new File(Environment.getExternalStorageDirectory()
					+ downloadHelper.getStrDirectory() + fileName);

			if (myFile.exists()) {

				InputStream is = new FileInputStream(myFile);

				String result = downloadHelper.convertStreamToString(is);

				ArticleRootContainer articleRootContainer = mGson.fromJson(
						result, ArticleRootContainer.class);

				ArrayList<ArticleCls> cachedArticleCls = articleRootContainer
						.getArticleContainer().getAlArticleCls();

				Collections.sort(cachedArticleCls, new ArticleClsComparator());

				return cachedArticleCls;

			} else {
				parsingProcess.OnErrorOccured("parseArticles : "
						+ AppConstants.FileNotFound);
			}

		}
		// Reached only when no cached list was returned. It sorts the downloaded list, or an empty
		// one.
		Collections.sort(articleCls, new ArticleClsComparator());
		return articleCls;
	}

	/**
	 * This method is called to fetch List<PageCountCls> in offline mode.
	 * 
	 * @param strUrl
	 *            URL of the page count feed; not used when reading offline.
	 * @return ArrayList<PageCountCls> returns ArrayList of PageCountCls object
	 *         which represents the list of pageCount available to the client
	 *         with their information. If <code>PageCount_<CategoryId>.json</code>
	 *         File is not present it will return an empty list.
	 */
	public ArrayList<PageCountCls> parseCategoryPageCountOffline(String strUrl,int CategoryId)
			throws FileNotFoundException {

		ArrayList<PageCountCls> pageCountCls = new ArrayList<PageCountCls>();
		// One page count file per category, for example "PageCount_5.json" for CategoryId 5. The
		// page number is not part of the name.
		String fileName = "PageCount_" + CategoryId + ".json";

		// Creates a Gson Builder that renders GsonBuilder with a predefined
		// date format for user.
		GsonBuilder mGsonBuilder = new GsonBuilder();
		mGsonBuilder.setDateFormat("M/d/yy hh:mm a");

		Gson mGson = mGsonBuilder.create();

		File myFile = new File(Environment.getExternalStorageDirectory()
				+ downloadHelper.getStrDirectory() + fileName);
		// Checks whether my File is exists or Not.
		if (myFile.exists()) {

			InputStream is = new FileInputStream(myFile);

			String result = downloadHelper.convertStreamToString(is);
			PageCountContainer countContainer = mGson.fromJson(result,
					PageCountContainer.class);

			// Page counts are returned unsorted, in JSON order.
			pageCountCls = countContainer.getAlCountCls();

		} else {
			parsingProcess.OnErrorOccured("parseCategoryPageCountOffline : "
					+ AppConstants.FileNotFound);
		}

		return pageCountCls;
	}

	/**
	 * This method is called to fetch List<PageCountCls>, downloading and
	 * storing them first when online.
	 * 
	 * @param strUrl
	 *            unique URL which identifies and gives page count.
	 * @return ArrayList<PageCountCls> returns ArrayList of PageCountCls object
	 *         which represents the list of page count available to the client
	 *         with their information. If <code>PageCount_<CategoryId>.json</code>
	 *         File is not present it will return the downloaded list, or an
	 *         empty one.
	 */
	public ArrayList<PageCountCls> parseCategoryPageCount(String strUrl,int CategoryId)
			throws FileNotFoundException {

		ArrayList<PageCountCls> pageCountCls = new ArrayList<PageCountCls>();
		String fileName = "PageCount_" + CategoryId + ".json";

		// Creates a Gson Builder that renders GsonBuilder with a predefined
		// date format for user.
		GsonBuilder mGsonBuilder = new GsonBuilder();
		mGsonBuilder.setDateFormat("M/d/yy hh:mm a");

		Gson mGson = mGsonBuilder.create();

		// Ideally to occur when user has internet connection available.
		if (mUtilities.isOnline()) {
			try {

				URL url = new URL(strUrl);
				URLConnection connection = url.openConnection();
				System.setProperty("http.keepAlive", "false");
				connection.connect();
				InputStream inStream = connection.getInputStream();

				String result = downloadHelper.convertStreamToString(inStream);

				PageCountContainer countContainer = mGson.fromJson(result,
						PageCountContainer.class);

				pageCountCls = countContainer.getAlCountCls();

				// Saved once parsed, so a response that fails to parse leaves the cached file.
				downloadHelper.CopyXmlFileFromServer(fileName,
						downloadHelper.getStreamFromString(result));

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// Loads the stored copy, also when the download failed.

					// Checking whether page count json file exist in sd card
					// or not.
					File myFile = new File(
							Environment.getExternalStorageDirectory()
									+ downloadHelper.getStrDirectory()
									+ fileName);

					if (myFile.exists()) {

						InputStream is = new FileInputStream(myFile);

						String result = downloadHelper
								.convertStreamToString(is);

						PageCountContainer countContainer = mGson.fromJson(
								result, PageCountContainer.class);

						// Returning from finally means the cached file decides the result whenever
						// it exists.
						return countContainer.getAlCountCls();

					} else {
						parsingProcess
								.OnErrorOccured("parseCategoryPageCount : "
										+ AppConstants.FileNotFound);
					}

				} catch (Exception e) {
					e.printStackTrace();
					parsingProcess.OnErrorOccured("parseCategoryPageCount : "
							+ e.getMessage());
				}
			}

		} else {

			// To load from store when internet isn't connected

			// Checking if sd card has PageCount_<CategoryId>.json exist or not.
			File myFile = new File(Environment.getExternalStorageDirectory()
					+ downloadHelper.getStrDirectory() + fileName);

			if (myFile.exists()) {

				InputStream is = new FileInputStream(myFile);

				String result = downloadHelper.convertStreamToString(is);

				PageCountContainer countContainer = mGson.fromJson(result,
						PageCountContainer.class);

				pageCountCls = countContainer.getAlCountCls();

			} else {
				parsingProcess.OnErrorOccured("parseCategoryPageCount : "
						+ AppConstants.FileNotFound);
			}

		}
		// Holds the downloaded or offline list, or an empty one when neither could be loaded.
		return pageCountCls;
	}
}
