/*
 * The single request a fund-detail view makes of its presenter.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyFundDescPresenterImpl {
    void doFundDesc(String url, Map<String, String> params);
}
