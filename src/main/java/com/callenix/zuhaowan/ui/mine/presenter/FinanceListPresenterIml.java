/*
 * Defines refresh and load-more requests for finance records, each with a url, parameters and an
 * int flag.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface FinanceListPresenterIml {
    void doRefreshFinanceList(String url, Map<String, String> map,int flag);

    void doLoadMoreFinanceList(String url, Map<String, String> map,int flag);
}
