/*
 * Declares the first-page and next-page fetches of the rent-out account list. Both take a URL and
 * form parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface RentoutAccountListPresenterImpl {
    void doRefreshRentoutAccountList(String url, Map<String, String> params);
    void doLoadMoreRentoutAccountList(String url, Map<String, String> params);
}
