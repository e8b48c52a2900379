package com.callenix.zuhaowan.ui.order.presenter;

import java.util.Map;

/**
 * Contract for loading order details and cancelling an order, both driven by string params.
 */
public interface OrderDetailPresenterImpl {
    /**
     * 订单详情请求
     * @param params
     */
    void doOrderDetail(Map<String, String> params);
    /**
     * 取消订单
     * @param params
     */
    void doOrderCancel(Map<String, String> params);

}
