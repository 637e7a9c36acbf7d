package com.brabelor.newslib.volley.helper;

import com.brabelor.newslib.template.ArticleCls;

/**
 * 
 * ParserListener Interface provides the call back function to retrieve the results of Parsing
 *
 */
public interface ParserListener {

    /**
     * Receives the parsed article together with the category id and article id it was asked for.
     */
    public void onParsingArticleCompleted(ArticleCls articleCls,int catId, long articleId);
}
