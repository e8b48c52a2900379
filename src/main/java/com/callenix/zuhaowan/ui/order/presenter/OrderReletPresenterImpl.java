package com.callenix.zuhaowan.ui.order.presenter;

import java.util.Map;

/**
 * 用    途: 订单续租
 */

public interface OrderReletPresenterImpl {
    /**
     * 续租单价获取，
     * @param params
     */
    void doOrderReletLoad(Map<String, String> params);

    /**
     * 续租
     * @param params
     */
    void doOrderReletRequest(Map<String, String> params);

    /**
     * 登录游戏检测
     * @param url
     * @param params
     */
    void doRechargeCheck(String url, Map<String, String> params);

}
