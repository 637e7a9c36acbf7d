/*
 * Runs BaseAct's category and article loads twice, once online and once with no active network,
 * and expects the same categories, first News page, page count and single article both times. The
 * offline pass therefore has to be served from what the online pass stored. The other tests start
 * offline with nothing stored, and start a second BaseAct in the same process to check that the
 * static category list is not duplicated.
 */
package com.zenvodex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.brabelor.newslib.Parser.NewsData;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.volley.VolleyParser;
import com.zenvodex.news.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: BaseAct's loads from the replacement server, and from the cached files offline. */
@RunWith(RobolectricTestRunner.class)
public class BaseActDataTest {

	/**
	 * Article 10005 of category 1, loaded directly through VolleyParser in checkLoads.
	 */
	static final String ARTICLE_URL = "http://news-service.example:82/api/News/v1.2/getArticle?CategoryId=1&ArticleId=10005";

	@Test
	public void loadsFromServerThenFromCacheOffline() {
		checkLoads();

		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the same checks run again and must rely on what the first pass
		// cached.
		shadowOf(manager).setActiveNetworkInfo(null);
		checkLoads();
	}

	@Test
	public void offlineWithoutCacheSaysUnableToLoad() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		BaseAct act = Host.startBaseAct();
		Host.waitFor("the error toast", () -> "Unable to load data".equals(ShadowToast.getTextOfLatestToast()));
		// The static category list stays empty and no page count is set when neither the network
		// nor a cache answers.
		assertTrue(BaseAct.categories.isEmpty());
		assertEquals(0, act.pageCount);
	}

	@Test
	public void aSecondBaseActListsEachCategoryOnceAndANullPageSaysUnableToLoad() {
		BaseAct first = Host.startBaseAct();
		Host.waitFor("the first load", () -> first.pageCount > 0);
		// The second activity shares the static categories, so the count must stay at eight rather
		// than grow.
		BaseAct again = Robolectric.buildActivity(BaseAct.class).setup().get(); // recreated in the same process
		Host.waitFor("the second load", () -> again.pageCount > 0);
		assertEquals(8, BaseAct.categories.size());

		ShadowToast.reset();
		// A null article list delivered as ARTICLES data gets the same toast as a failed offline
		// start.
		again.OnParsingArticlesCompleted(null, 1, 1, NewsData.ARTICLES);
		assertEquals("Unable to load data", ShadowToast.getTextOfLatestToast());
	}

	/** Starts BaseAct and checks the categories, the first page of "News", its page count and article 10005. */
	private static void checkLoads() {
		BaseAct act = Host.startBaseAct();
		// Waits for the page count, the articles and the HomeFragment together, since they arrive
		// separately.
		Host.waitFor("News and its page count", () -> act.pageCount > 0 && act.articles.size() > 0
				&& act.getSupportFragmentManager().findFragmentById(R.id.xframelayFragmentParent) instanceof HomeFragment);

		List<String> names = new ArrayList<>();
		for (CategoryCls category : BaseAct.categories) {
			names.add(category.getStrCategoryName());
		}
		assertEquals(Arrays.asList("News", "Sports", "Business", "Technology", "Photos", "Favourites", "Settings", "About us"), names);
		assertEquals("Football", BaseAct.subCategoriesMap.get("Sports").get(1).getStrCategoryName());

		assertEquals(1, act.categoryId);
		// Category 1 is News; its feed reports three pages and has ten articles on the first.
		assertEquals(3, act.pageCount);
		assertEquals(10, act.articles.size());
		assertEquals("10001", act.articles.get(0).getStrAppLinkID());
		assertEquals("10010", act.articles.get(9).getStrAppLinkID());
		for (int i = 1; i < 10; i++) {
			// Publication date strings must strictly decrease down the list when compared as
			// strings, newest first.
			assertTrue(act.articles.get(i - 1).getStrPubDate().compareTo(act.articles.get(i).getStrPubDate()) > 0);
		}

		// A one-element array lets the lambda store the result; the wait polls until the element
		// is non-null.
		ArticleCls[] article = new ArticleCls[1];
		// The article arrives only through the lambda, with null as VolleyParser's second
		// argument.
		new VolleyParser(act, null).parseArticle(ARTICLE_URL, 1, 10005, (articleCls, catId, articleId) -> article[0] = articleCls);
		Host.waitFor("article 10005", () -> article[0] != null);
		assertEquals("Hospital opens new children's wing", article[0].getStrTitle());
	}
}
