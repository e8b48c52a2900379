/*
 * Declares the recharge requests: two kinds of payment data and a result query. Each takes an
 * endpoint URL and form parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface RechargePresenterImpl {

    void doRechargeUrl(String url, Map<String, String> params);
    void doRechargeNativePayUrl(String url, Map<String, String> params);

    void doRechargeResult(String url,Map<String, String> params);
}
