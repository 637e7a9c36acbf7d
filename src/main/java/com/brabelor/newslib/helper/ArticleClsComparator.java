/*
 * Comparator that sorts articles by publication date, newest first; ArticlePageResponseListener
 * applies it to every page before delivering it.
 */
package com.brabelor.newslib.helper;

import com.brabelor.newslib.template.ArticleCls;

import java.util.Comparator;

public class ArticleClsComparator implements Comparator<ArticleCls> {

	@Override
	public int compare(ArticleCls cls1, ArticleCls cls2) {
		// Orders by pubDate, newest first. The dates are "yyyy-MM-dd HH:mm:ss" strings, so their
		// text order is their time order; a missing date sorts last.
		String date1 = cls1.getStrPubDate() == null ? "" : cls1.getStrPubDate();
		String date2 = cls2.getStrPubDate() == null ? "" : cls2.getStrPubDate();
		// Swapping the operands turns String's ascending order into descending order.
		return date2.compareTo(date1);
	}

}
