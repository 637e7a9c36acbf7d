/*
 * Gson mapping for the category list; getCategories returns null when the Categories key is
 * absent.
 */
package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Categories response: {"Categories":[...]}.
 */
public class CategoryContainer {

	@SerializedName("Categories")
	ArrayList<CategoryCls> categories;

	public ArrayList<CategoryCls> getCategories() {
		return categories;
	}
}
