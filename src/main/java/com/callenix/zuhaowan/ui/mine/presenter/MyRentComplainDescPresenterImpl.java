/*
 * The single detail request a rent-complaint view makes of its presenter.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyRentComplainDescPresenterImpl {
    void doLoadRentComplainDesc(String url, Map<String, String> params);
}
