/*
 * Callbacks for fund management: progress, failure message, nested string maps of fund data and a
 * recharge check result.
 */
package com.callenix.zuhaowan.ui.mine.view;

import java.util.Map;

public interface MyFundManagementView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doMyFundManagementResult(Map<String, Map<String, String>> data);

    void doRechargeCheckResult(String o);
}
