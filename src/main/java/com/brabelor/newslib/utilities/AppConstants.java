/*
 * Fixed user-facing texts: the suffix that VolleyParser puts on file errors, and the toast text
 * for no network.
 */
package com.brabelor.newslib.utilities;

/**
 * Messages shared by the library.
 */
public class AppConstants
{
	public static String FileNotFound = "File not found";

	public static String NetworkErrorMessage = "No internet connection. Please check your network and try again.";
}
