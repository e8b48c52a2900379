/*
 * Refresh and load-more requests that an insurance-list view makes of its presenter.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyInsuranceListPresenterImpl {
    void doRefreshInsuranceList(String url, Map<String, String> params);
    void doLoadMoreInsuranceList(String url, Map<String, String> params);
}
