/*
 * Saves streams and JSON replies as files in a folder under external storage and turns streams
 * back into text. The constructor sets the folder from the package name, and the setter can
 * replace it; every file path is the external storage root plus strDirectory plus a file name.
 * StoreJSONData chains convertJsonToString, getStreamFromString and CopyXmlFileFromServer to write
 * a JSON object to disk.
 */
package com.brabelor.newslib.helper;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class DownloadHelper {

	private String strDirectory = "/.NewsLibrary/";
	Context context;

	public DownloadHelper(Context context) {
		this.context = context;
		// For package com.example.app this yields "/Android/data/com.example.app/files/",
		// replacing the initial field value.
		strDirectory = "/Android/data/"
				+ context.getApplicationContext().getPackageName() + "/files/";
	}

	public String getStrDirectory() {
		return strDirectory;
	}

	public void setStrDirectory(String strDirectory) {
		this.strDirectory = strDirectory;
	}

	public boolean CopyXmlFileFromServer(String strFileName,
			InputStream inputStream) {
		// The extra "/" gives a doubled separator, which java.io.File collapses when it normalizes
		// the path.
		File dir = new File(Environment.getExternalStorageDirectory()
				+ strDirectory + "/");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		File savedFile = new File(dir + "/" + strFileName);
		// An existing file is deleted first, so the copy replaces it rather than mixing with old
		// content.
		if (savedFile.exists()) {
			savedFile.delete();
		}
		// Copy the bits from instream to outstream
		// Both streams, the caller's input included, are closed also when the copy fails.
		try (OutputStream outStream = new FileOutputStream(savedFile); InputStream in = inputStream) {
			copyFile(in, outStream);
			outStream.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		Log.d("DOWNLOAD HELPER", "saved file to " + savedFile.getPath());
		return true;
	}

	private void copyFile(InputStream in, OutputStream out) throws IOException {
		// Copies in 1024-byte chunks until read returns -1, writing only the bytes read so a short
		// last chunk adds no padding.
		byte[] buffer = new byte[1024];
		int read = 0;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	public boolean FileExists(String strFileName) {
		try {

			// Strip the path and the extension
			strFileName = strFileName.substring(strFileName.lastIndexOf("/")+1,
					strFileName.lastIndexOf("."));
			File dir = new File(Environment.getExternalStorageDirectory()
					+ strDirectory + "/");
			// Checking a file also creates the folder if it is absent.
			if (!dir.exists()) {
				dir.mkdirs();
			}

			File savedFile = new File(dir + "/" + strFileName);
			if (savedFile.exists()) {
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public String convertStreamToString(InputStream inputStream) {
		BufferedReader input = null;
		StringBuilder stringBuilder = new StringBuilder();

		try {
			input = new BufferedReader(new InputStreamReader(inputStream));
			String strLine;
			// readLine drops line breaks, so "a\nb" comes back as "ab".
			while ((strLine = input.readLine()) != null) {
				stringBuilder.append(strLine);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
		}
		// After an IOException the text read up to that point is returned.
		return stringBuilder.toString();
	}

	/**
	 * Saves a JSON reply under strFileName, as CopyXmlFileFromServer saves a download.
	 */
	public boolean StoreJSONData(JSONObject jsonObject, String strFileName) {
		return CopyXmlFileFromServer(strFileName, getStreamFromString(convertJsonToString(jsonObject)));
	}

	public String convertJsonToString(JSONObject jsonObject) {
		return jsonObject.toString();
	}

	public InputStream getStreamFromString(String string) {
		InputStream inputStream = null;
		try {
			// UTF-8 is always supported in Java, so the catch does not run and the stream is not
			// null.
			inputStream = new ByteArrayInputStream(string.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return inputStream;
	}
}
