package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

/**
 * The caller passes the url for each request, and both methods take it the same way.
 */
public interface LeaseOrderListPresenterIml {
    void doRefreshLeaseOrderList(String url, Map<String, String> map);

    void doLoadMoreLeaseOrderList(String url, Map<String, String> map);
}
