/*
 * Fetches a JSON domain list over a URL connection, saves the raw text through DownloadHelper and
 * parses it with Gson into DomainItem objects, falling back to a cached file in DownloadHelper's
 * directory when saving or connecting fails. loadFeed drives the flow and readStream turns each
 * stream, network or file, into one string. The copiedFromServer flag records the outcome of the
 * latest loadFeed call and is set on every call.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brabelor.newslib.helper.DownloadHelper;
import com.brabelor.newslib.utilities.MyLog;
import com.brabelor.newslib.utilities.Utilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class FeedParser {
	Context context = null;

	Utilities utilities;

	private DownloadHelper downloadHelper;

	public FeedParser(Context context) {
		this.context = context;
		this.utilities = new Utilities(this.context);
		downloadHelper = new DownloadHelper(this.context);
	}

	/**
	 * After loadFeed, true only when the download was saved and then parsed without an exception.
	 */
	boolean copiedFromServer = false;

	/**
	 * Downloads the domain list from strURL and parses it with Gson. If saving the response fails,
	 * the cached file is parsed when it exists, else the downloaded text. On any exception, only
	 * the cached file is used, and null is returned when it's absent or can't be parsed.
	 */
	public ArrayList<DomainItem> loadFeed(String strURL) {
		InputStream inputStream = null;

		String strResponse = "";

		ArrayList<DomainItem> domains;
		try {
			URL url = new URL(strURL);
			URLConnection urlConnection = url.openConnection();
			// This property is process-wide, not tied to this one connection.
			System.setProperty("http.keepAlive", "false");
			urlConnection.connect();
			inputStream = urlConnection.getInputStream();

			// The whole response is read before saving, so the same text can be parsed again
			// below.
			strResponse = readStream(inputStream);

			copiedFromServer = downloadHelper.CopyXmlFileFromServer("Domain",
					downloadHelper.getStreamFromString(strResponse));
			if (copiedFromServer) {
				GsonBuilder gsonBuilder = new GsonBuilder();
				gsonBuilder.setDateFormat("M/d/yy hh:mm a");
				Gson gson = gsonBuilder.create();
				DomainListResponse sList = gson.fromJson(strResponse,
						DomainListResponse.class);
				domains = sList.getDomains();
			} else {
				// The cache name is the URL's last segment without its extension, so
				// .../feeds/domains.json gives domains; the last dot must follow the last slash or
				// substring throws, which lands in the catch below.
				String strFilename = strURL.substring(strURL.lastIndexOf("/") + 1, strURL.lastIndexOf("."));
				File file = new File(downloadHelper.getStrDirectory(),
						strFilename);
				if (file.exists()) {
					FileInputStream iStream = new FileInputStream(file);
					strResponse = readStream(iStream);
					GsonBuilder gsonBuilder = new GsonBuilder();
					gsonBuilder.setDateFormat("M/d/yy hh:mm a");
					Gson gson = gsonBuilder.create();
					DomainListResponse sList = gson.fromJson(strResponse, DomainListResponse.class);
					domains = sList.getDomains();
				} else {
					GsonBuilder gsonBuilder = new GsonBuilder();
					gsonBuilder.setDateFormat("M/d/yy hh:mm a");
					Gson gson = gsonBuilder.create();
					DomainListResponse sList = gson.fromJson(strResponse,
							DomainListResponse.class);
					domains = sList.getDomains();
				}
			}
		} catch (Exception e) {
			copiedFromServer = false;
			MyLog.d("ParserCls", "CONNECTION ERROR");
			// This runs outside the inner try, so a URL without such an extension makes loadFeed
			// itself throw here.
			String strFilename = strURL.substring(strURL.lastIndexOf("/") + 1, strURL.lastIndexOf("."));
			File file = new File(downloadHelper.getStrDirectory(), strFilename);
			if (file.exists()) {

				try {
					inputStream = new FileInputStream(file);
					strResponse = readStream(inputStream);
					GsonBuilder gsonBuilder = new GsonBuilder();
					gsonBuilder.setDateFormat("M/d/yy hh:mm a");
					Gson gson = gsonBuilder.create();
					DomainListResponse sList = gson.fromJson(strResponse, DomainListResponse.class);
					domains = sList.getDomains();
				} catch (Exception e1) {
					// An unreadable or malformed cached copy counts as absent.
					e1.printStackTrace();
					domains = null;
				}
			} else {
				domains = null;
			}
		}
		return domains;
	}

	/**
	 * Joins the stream's lines without their line breaks, so "a\nb" reads as "ab"; a read error is
	 * printed and the text read so far is returned. Closing the reader also closes the given
	 * stream.
	 */
	public String readStream(InputStream is) {
		BufferedReader rd = null;
		StringBuilder sb = new StringBuilder();
		try {

			rd = new BufferedReader(new InputStreamReader(is));
			String line = "";
			while ((line = rd.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (rd != null) {
				try {
					rd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}
}
