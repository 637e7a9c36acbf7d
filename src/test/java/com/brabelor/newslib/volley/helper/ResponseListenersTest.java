/*
 * Feeds a JSON object with no article data straight into ArticlesResponseListener and
 * ArticleResponseListener, after marking their shared VolleyParserHelper as online. It checks that
 * each listener still delivers exactly one callback. The page listener reports through this test's
 * OnParsingArticlesCompleted with an empty list. The single-article listener calls its lambda with
 * null.
 */
package com.brabelor.newslib.volley.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brabelor.newslib.Parser;
import com.brabelor.newslib.helper.NewsParsingProcess;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.PageCountCls;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Article responses that fail after an earlier success of the same helper. */
@RunWith(RobolectricTestRunner.class)
public class ResponseListenersTest implements NewsParsingProcess {

	/**
	 * Article lists received through OnParsingArticlesCompleted, one entry per call, so the number
	 * of callbacks can be counted.
	 */
	final List<ArrayList<?>> pages = new ArrayList<>();

	@Test
	public void aFailedResponseStillCallsBack() throws Exception {
		VolleyParserHelper helper = new VolleyParserHelper(RuntimeEnvironment.getApplication(), this);
		// The only field is a status, so neither listener finds an article payload to parse.
		JSONObject noData = new JSONObject("{\"Status\":\"no_data\"}");

		helper.bisOnline = true; // an earlier request of this helper succeeded
		// The last two arguments match the category and page in the cache file name given just
		// before them.
		new ArticlesResponseListener(helper, "Articles_cat_id_1_pg_9.json", new Gson(), 1, 9).onResponse(noData);
		assertEquals(1, pages.size());
		assertTrue(pages.get(0).isEmpty());

		List<ArticleCls> articles = new ArrayList<>();
		// Set again before the second listener, so each case starts from the online state whatever
		// the first listener left behind.
		helper.bisOnline = true;
		new ArticleResponseListener(helper, "Article_cat_id_1_article_id_9.json", new Gson(), (article, catId, id) -> articles.add(article), 1, 9)
				.onResponse(noData);
		// The callback fires once even on failure, with null in place of an article.
		assertEquals(1, articles.size());
		assertNull(articles.get(0));
	}

	@Override
	public void OnParsingCategoryCompleted(ArrayList<CategoryCls> categoryClsList) {
	}

	@Override
	public void OnParsingArticlesCompleted(ArrayList<?> articleClsList, int categoryId, int parentId, Parser.NewsData newsData) {
		pages.add(articleClsList);
	}

	@Override
	public void OnParsingPageCountCompleted(ArrayList<PageCountCls> pageCountClsList) {
	}

	@Override
	public void OnErrorOccured(String error) {
	}
}
