/*
 * Gson mapping for an article's custom images; DatabaseHelper_Favourites also stores it as JSON
 * text in its CustomImages column.
 */
package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "CustomImages" object of an article: {"Images":[...]}. Serializable, since ArticleCls writes
 * it with Parcel.writeValue.
 */
public class ImageContainer implements Serializable {

	/**
	 * Fixed, so that a serialized ImageContainer still reads back after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("Images")
	ArrayList<ImageCls> alCustomImages;

	public ArrayList<ImageCls> getAlCustomImages() {
		return alCustomImages;
	}
}
