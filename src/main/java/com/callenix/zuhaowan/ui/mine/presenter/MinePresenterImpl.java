/*
 * Declares the recharge-check and profile-fetch requests, each taking a url and parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MinePresenterImpl {
    void doRechargeCheck(String url, Map<String, String> map);

    void doGetMineMsg(String url,Map<String,String> map);
}
