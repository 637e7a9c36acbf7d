/*
 * Callback a parser uses to hand back parsed categories, articles with their category and page,
 * page counts, or an error message.
 */
package com.brabelor.newslib.helper;

import com.brabelor.newslib.Parser;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.PageCountCls;

import java.util.ArrayList;

public interface NewsParsingProcess {

	void OnParsingCategoryCompleted(ArrayList<CategoryCls> categoryClsList);

	void OnParsingArticlesCompleted(ArrayList<?> articleClsList,	
			int categoryId, int pageNo, Parser.NewsData newsData);

	void OnParsingPageCountCompleted(ArrayList<PageCountCls> pageCountClsList);

	void OnErrorOccured(String error);
}
