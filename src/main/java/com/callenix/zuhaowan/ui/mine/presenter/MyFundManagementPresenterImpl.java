/*
 * Fund-summary and recharge-check requests that a fund-management view makes of its presenter.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyFundManagementPresenterImpl {
    void doFundManagement(String url, Map<String, String> params);
    void doRechargeCheck(String url, Map<String, String> params);
}
