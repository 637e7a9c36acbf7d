package com.brabelor.newslib.volley.helper;

import com.brabelor.newslib.template.ArticleCls;

/**
 * 
 * ParserListener Interface provides the call back function to retrieve the results of Parsing
 *
 */
public interface ParserListener {

    /**
     * Receives the parsed article together with a status code and an SQL timing value.
     */
    public void onParsingArticleCompleted(ArticleCls articleCls,int status, long sqlTime);
}
