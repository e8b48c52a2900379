/*
 * Initial-load and load-more requests that a rent-complaint list view makes of its presenter.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyRentComplainPresenterImpl {

    void doLoadList(String url, Map<String, String> params);

    void doLoadMoreList(String url, Map<String, String> params);
}
