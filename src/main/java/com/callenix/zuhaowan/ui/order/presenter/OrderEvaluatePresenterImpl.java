package com.callenix.zuhaowan.ui.order.presenter;

import java.util.Map;

/**
 * 用    途: 订单评价
 */

public interface OrderEvaluatePresenterImpl {

    /**
     * 提交评价
     * @param params
     */
    void doOrderEvaluateRequest(Map<String, String> params);
}
