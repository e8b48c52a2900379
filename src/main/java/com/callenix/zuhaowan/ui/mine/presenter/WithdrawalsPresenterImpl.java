/*
 * The two requests the withdrawal screen can issue: listing withdrawal types and submitting a
 * withdrawal.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface WithdrawalsPresenterImpl {
    void doWithdrawalsType(String url, Map<String, String> params);

    void doWithdrawals(String url, Map<String, String> params);
}
