/*
 * Declares a presenter for starting a payment with a list of file strings, loading an order's
 * detail and submitting an order, plus the view callbacks for loading state, detail display and
 * messages. View2 keeps every View callback and adds a separate progress indicator.
 */
package com.callenix.zuhaowan.ui.order.contract;

import android.content.Context;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.bean.OrderDetailBean;

import java.util.HashMap;
import java.util.List;

/**
 * 订单操作接口
 */
public interface OrderOperationContract {
    interface Presenter extends IBasePresenter {
        /**
         * The only request here that takes an Android Context and a MapParams instead of a
         * HashMap.
         */
        void startPayment(Context context, MapParams mapParams, String url, List<String> files);

        void loadOrderDetail(String getUrl, HashMap<String, Object> params);

        void submitOrder(String postUrl, HashMap<String, Object> params);
    }

    interface View extends IBaseView {

        void showLoading();
        void hideLoading();
        void showOrderDetail(OrderDetailBean order);
        void showMessage(String msg);
        void showSuccess(String msg);
        void showError(String msg);
    }

    /**
     * The view OrderComplaintPresenter drives: the View with a progress indicator of its own.
     */
    interface View2 extends View {
        void showProgress();

        void hideProgress();
    }
}
