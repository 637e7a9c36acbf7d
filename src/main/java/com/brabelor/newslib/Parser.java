/*
 * Enums that name what a load fetches and whether VolleyParser reads it from the network or from a
 * cached file.
 */
package com.brabelor.newslib;

/**
 * Holds the kinds of data a parser delivers and the source it reads them from.
 */
public class Parser
{
	public enum NewsData
	{
		ARTICLES, GALLERY, VIDEOS
	}

	public enum ParserData
	{
		ONLINE, OFFLINE
	}
}
