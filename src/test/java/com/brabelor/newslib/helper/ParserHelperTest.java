/*
 * Drives ParserHelper's blocking category calls while the test itself acts as the
 * NewsParsingProcess callback and records only error reports. A good answer fills the cache. An
 * answer without categories returns a list of the same size. A cached file truncated to nothing
 * makes the offline read return an empty list and report exactly one error.
 */
package com.brabelor.newslib.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.brabelor.newslib.Parser;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.PageCountCls;
import com.zenvodex.news.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The blocking category loader: its cache survives a bad answer, and an empty cache reads as missing. */
@RunWith(RobolectricTestRunner.class)
public class ParserHelperTest implements NewsParsingProcess {

	/**
	 * Every string passed to OnErrorOccured, so the number of error reports can be counted.
	 */
	final List<String> errors = new ArrayList<>();

	@Test
	public void aBadAnswerKeepsTheCacheAndAnEmptyCacheGivesAnEmptyList() throws Exception {
		Host.server();
		ParserHelper parser = new ParserHelper(RuntimeEnvironment.getApplication(), this);
		// A successful answer has to yield at least one category for the later size comparison to
		// mean anything.
		int count = parser.parseCategories("http://news-api.example/windapi/windapiservice.svc/getcategories?applicationid=37").size();
		assertTrue(count > 0);
		// The domain feed is JSON without categories.
		assertEquals(count, parser.parseCategories("http://news-api.example/windapi/domains.json").size());

		// Opening a FileOutputStream and closing it without writing truncates the cached
		// Categories.json to zero bytes.
		new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/Android/data/com.zenvodex.news/files/Categories.json")).close();
		assertTrue(parser.parseCategoriesOffline(null).isEmpty());
		// Only the empty cache read reports an error; the earlier JSON answer without categories
		// adds none to the count.
		assertEquals(1, errors.size());
	}

	@Override
	public void OnParsingCategoryCompleted(ArrayList<CategoryCls> categoryClsList) {
	}

	@Override
	public void OnParsingArticlesCompleted(ArrayList<?> articleClsList, int categoryId, int parentId, Parser.NewsData newsData) {
	}

	@Override
	public void OnParsingPageCountCompleted(ArrayList<PageCountCls> pageCountClsList) {
	}

	@Override
	public void OnErrorOccured(String error) {
		errors.add(error);
	}
}
