/*
 * Gson mapping for a page of videos, which VideoPageResponseListener parses from both the reply
 * and its cached file. A missing key leaves its getter returning null.
 */
package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Video response: {"VideoContainer":{"Videos":[...]}}.
 */
public class VideoRootContainer {

	@SerializedName("VideoContainer")
	VideoContainer videoContainer;

	public VideoContainer getVideoContainer() {
		return videoContainer;
	}

	public static class VideoContainer {

		@SerializedName("Videos")
		ArrayList<VideoCls> alVideoCls;

		public ArrayList<VideoCls> getAlVideoCls() {
			return alVideoCls;
		}
	}
}
