/*
 * Pairs a list view of OrderDetailBean entries with a presenter that has three loads, for the
 * order, its log and its payment, each taking a parameter map then a URL. The view has three list
 * methods, showOrders, appendOrders and showMoreOrders, that all take the same list type, plus
 * error and progress calls.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OrderDetailBean;

import java.util.HashMap;
import java.util.List;

public interface OrderDetailContract {

    interface OrderDetailView extends IBaseView {
        void showOrders(List<OrderDetailBean> orderBeans);

        void showError(String errorMsg);

        void showProgress();

        void hideProgress();

        void appendOrders(List<OrderDetailBean> orderBeans);

        void showMoreOrders(List<OrderDetailBean> orderBeans);
    }

    interface OrderDetailPresenter extends IBasePresenter{

        void loadOrder(HashMap<String, Object> param, String url);

        void loadOrderLog(HashMap<String, Object> param, String url);

        void loadOrderPay(HashMap<String, Object> param, String url);
    }

}
