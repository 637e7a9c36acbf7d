/*
 * Gson mapping for a page of articles, which ArticlePageResponseListener parses from both the
 * network reply and the cached file. A missing key leaves its getter returning null.
 */
package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Article page response: {"ArticleContainer":{"Articles":[...]}}.
 */
public class ArticleRootContainer {

	@SerializedName("ArticleContainer")
	ArticleContainer articleContainer;

	public ArticleContainer getArticleContainer() {
		return articleContainer;
	}

	public static class ArticleContainer {

		@SerializedName("Articles")
		ArrayList<ArticleCls> alArticleCls;

		public ArrayList<ArticleCls> getAlArticleCls() {
			return alArticleCls;
		}
	}
}
