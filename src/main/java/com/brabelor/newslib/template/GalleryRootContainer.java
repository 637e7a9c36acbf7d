/*
 * Gson mapping for a page of gallery items. Each getter returns null when its key is missing, so a
 * caller walking both levels must check each one.
 */
package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gallery response: {"GalleryContainer":{"Galleries":[...]}}.
 */
public class GalleryRootContainer {

	@SerializedName("GalleryContainer")
	GalleryContainer galleryContainer;

	public GalleryContainer getGalleryContainer() {
		return galleryContainer;
	}

	public static class GalleryContainer {

		@SerializedName("Galleries")
		ArrayList<GalleryCls> alGalleryCls;

		public ArrayList<GalleryCls> getAlGalleryCls() {
			return alGalleryCls;
		}
	}
}
