/*
 * Callbacks for recharging: progress, failure message, recharge and pay-url results as string
 * maps, and a native pay url as a string.
 */
package com.callenix.zuhaowan.ui.mine.view;

import java.util.Map;

public interface RechargeView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doRechargeResult(Map<String, String> list);

    void doRechargeUrlResult(Map<String, String> list);

    void doRechargeNativePayUrlResult(String result);
}
