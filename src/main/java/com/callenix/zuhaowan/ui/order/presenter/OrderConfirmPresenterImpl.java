package com.callenix.zuhaowan.ui.order.presenter;

import java.util.Map;

/**
 * 用    途: 订单确认
 */

public interface OrderConfirmPresenterImpl {
    /**
     * 下单
     * @param params
     */
    void doOrderConfirmRequest(Map<String, String> params);

    /**
     * 登录游戏检测
     * @param url
     * @param params
     */
    void doRechargeCheck(String url, Map<String, String> params);

}
