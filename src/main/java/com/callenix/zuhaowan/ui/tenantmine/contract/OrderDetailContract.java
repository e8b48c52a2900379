/*
 * Declares the view and presenter pair for order details. The presenter loads, cancels or confirms
 * an order, each from parameters and a URL.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OrderDetailBean;

import java.util.HashMap;
import java.util.List;

public interface OrderDetailContract {
    /**
     * The view offers list, more and refresh displays of OrderDetailBean, but no callback named
     * for cancel or confirm results.
     */
    interface View extends IBaseView {
        void showOrderList(List<OrderDetailBean> list);

        void showOrderMore(List<OrderDetailBean> list);

        void showOrderRefresh(List<OrderDetailBean> list);

        void showOrderError(String msg);

        void onStartLoading();

        void onFinishLoading();
    }

    interface Presenter extends IBasePresenter {
        void loadOrderDetail(HashMap<String,Object> params, String url);
        void cancelOrder(HashMap<String,Object> params, String url);
        void confirmOrder(HashMap<String,Object> params, String url);
    }
}
