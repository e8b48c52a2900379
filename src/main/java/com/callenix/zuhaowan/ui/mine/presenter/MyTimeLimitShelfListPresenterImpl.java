/*
 * Declares the two ways to fetch time-limited shelf items: a fresh first page or the next page.
 * Both take a URL and form parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyTimeLimitShelfListPresenterImpl {
    void doRefreshTimeLimitShelfList(String url, Map<String, String> params);
    void doLoadMoreTimeLimitShelfList(String url, Map<String, String> params);
}
