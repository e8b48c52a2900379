/*
 * Pairs a presenter, which fetches order status from a platform URL with request parameters, with
 * a view that receives either the parsed OrderStatusBean or an error message.
 */
package com.callenix.autologin.orderstatus.contract;

import com.callenix.autologin.orderstatus.bean.OrderStatusBean;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface OrderStatusContract {

    interface Presenter extends IBasePresenter {
        void loadOrderStatusData(String platformUrl, HashMap<String, Object> map);
    }

    interface View extends IBaseView {
        void loadOrderStatusData(OrderStatusBean data);
        void showLoadFailMsg(String error);
    }
}
