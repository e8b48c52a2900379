/*
 * Declares the refresh and load-more fetches of the rent-out order list. Each takes a URL and form
 * parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface RentoutOrderListPresenterIml {
    void doRefreshRentoutOrderList(String url, Map<String,String> params);
    void doLoadMoreRentoutOrderList(String url, Map<String,String> params);
}
