package com.brabelor.newslib.volley.helper;

import android.os.Environment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.template.GalleryCls;
import com.brabelor.newslib.template.GalleryRootContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles one page of gallery items. It caches the JSON once parsed and reports items both from
 * the response and from the saved file.
 */
class GalleryResponseListener implements Response.Listener<JSONObject>
{
	final VolleyParserHelper helper;
	GalleryResponseListener(VolleyParserHelper volleyParserHelper,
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

			// Parse JSON string to gallery items
			GalleryRootContainer clsGalleryRootContainer = gson.fromJson(strResponse, GalleryRootContainer.class);

			ArrayList<GalleryCls> alGalleryCls = clsGalleryRootContainer.getGalleryContainer().getAlGalleryCls();

			// Convert input string to stream for copying file, once it has parsed
			InputStream inputStream = helper.downloadHelper.getStreamFromString(strResponse);
			helper.downloadHelper.CopyXmlFileFromServer(filename, inputStream);

			// The finally block below also always runs, so on success the callback normally fires
			// twice: once here and once from disk.
			helper.parsingProcess.OnParsingArticlesCompleted(alGalleryCls, cat_id, pageNum, NewsData.GALLERY);

		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				// Parse already saved data from local file if it exists
				ArrayList<GalleryCls> alGalleryCls = new ArrayList<GalleryCls>();

				// Shadows the field. For example, cat_id 4 and pageNum 2 read
				// "Gallery_cat_id_4_pg_2.json", the name parseGallery saves the response under.
				String filename = "Gallery_cat_id_"+cat_id+"_pg_"+pageNum+".json";
				
				// The fallback parse uses its own Gson with a 12-hour date pattern and an AM/PM
				// marker, not the injected one.
				GsonBuilder builder = new GsonBuilder();
		        builder.setDateFormat("M/d/yy hh:mm a");
		        Gson fallbackGson = builder.create();
				
				File file = new File(Environment.getExternalStorageDirectory()+helper.downloadHelper.getStrDirectory()+filename);
					
				if(file.exists() == true)
				{
					FileInputStream fis = new FileInputStream(file);
					String strResponses = helper.downloadHelper.convertStreamToString(fis); 
					// Parse JSON string to gallery items
					GalleryRootContainer clsGalleryRootContainer = fallbackGson.fromJson(strResponses, GalleryRootContainer.class);
					alGalleryCls = clsGalleryRootContainer.getGalleryContainer().getAlGalleryCls();

					helper.parsingProcess.OnParsingArticlesCompleted(alGalleryCls, cat_id, pageNum, NewsData.GALLERY);
				}
				else
				{
					// Still reports, with an empty list, so the caller always gets a callback.
					helper.parsingProcess.OnParsingArticlesCompleted(alGalleryCls, cat_id, pageNum, NewsData.GALLERY);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Any failure while reading or parsing the file ends in an empty list, never null.
				helper.parsingProcess.OnParsingArticlesCompleted(new ArrayList<GalleryCls>(), cat_id, pageNum, NewsData.GALLERY);
			}
		} 
	}
}
