/*
 * Defines the rent order screen's presenter and view. The presenter submits a rent order or loads
 * rent goods details using a URL and a parameter map. The view receives the details, the created
 * order, errors, wait-dialog open and close calls, and an authentication prompt.
 */
package com.callenix.zuhaowan.ui.placeorder.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;

public interface RentOrderContract {

    interface Presenter extends IBasePresenter{

        void submitRentOrder(String url, HashMap<String, Object> params);

        void loadRentDetail(String url, HashMap<String, Object> params);
    }

    interface View extends IBaseView{
        void showRentGoodsDetail(RentGoodsDetailbean rentGoodsDetail);

        void showError(String msg);

        void showOrderSuccess(OrderSuccessBean orderSuccessBean);

        void showWaitDialog();

        void dismissWaitDialog();

        void showAuthRequired();
    }
}
