/*
 * Gson mapping for a single-article reply; each level's getter returns null when its key is
 * missing from the JSON.
 */
package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

/**
 * Single article response: {"ArticleItemContainer":{"Article":{...}}}.
 */
public class ArticleItemRootContainer {

	@SerializedName("ArticleItemContainer")
	ArticleItemContainer articleItemContainer;

	public ArticleItemContainer getArticleItemContainer() {
		return articleItemContainer;
	}

	public static class ArticleItemContainer {

		@SerializedName("Article")
		ArticleCls article;

		public ArticleCls getArticle() {
			return article;
		}
	}
}
