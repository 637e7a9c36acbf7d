/*
 * Gson mapping for the page count reply, a list of PageCountCls; the list is null when the
 * PageCounts key is missing.
 */
package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Page count response: {"PageCounts":[{"PageCount":n}]}.
 */
public class PageCountContainer {

	@SerializedName("PageCounts")
	ArrayList<PageCountCls> alCountCls;

	public ArrayList<PageCountCls> getAlCountCls() {
		return alCountCls;
	}
}
