/*
 * Load and agree requests that a complaint-detail view makes of its presenter.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyDisposeComplainDetilPresenterImpl {

    void doLoadList(String url, Map<String, String> params);

    void doAgreeDeal(String url, Map<String, String> params);
}
