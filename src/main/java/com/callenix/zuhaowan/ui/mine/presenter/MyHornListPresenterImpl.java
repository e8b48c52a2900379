/*
 * Refresh, load-more and delete requests that a horn-list view makes of its presenter, each taking
 * a URL and parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyHornListPresenterImpl {
    void doRefreshHornList(String url, Map<String, String> params);
    void doLoadMoreHornList(String url, Map<String, String> params);
    void doDelHorn(String url, Map<String, String> params);
}
