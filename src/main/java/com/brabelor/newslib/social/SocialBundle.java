/*
 * Plain holder of share texts; SocialNetworkingManager reads app_name, PostMessage and ulink.
 */
package com.brabelor.newslib.social;

/**
 * What a share hands on: the app's name, a caption, a picture link, the message and the link.
 */
public class SocialBundle
{
	public String app_name;
	public String caption;
	public String plink;
	public String PostMessage;
	public String ulink;
}
