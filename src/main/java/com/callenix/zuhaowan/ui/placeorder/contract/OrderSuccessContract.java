package com.callenix.zuhaowan.ui.placeorder.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OrderSuccessBean;

import java.util.HashMap;

/**
 * Pairs the order success presenter with its view; the presenter calls back into View only while
 * a view is still attached.
 */
public interface OrderSuccessContract {

    interface Presenter extends IBasePresenter{

        void submitOrder(String url, HashMap<String, Object> params);

        void loadOrderInfo(String url, HashMap<String, Object> params);
    }

    interface View extends IBaseView {

        void showError(String msg);

        void showWaitDialog();

        void dismissWaitDialog();

        void showOrderInfo();

        void showOrderSuccess(OrderSuccessBean orderSuccessBean);

        /**
         * modifyAuthname is 0 for status 20181221 and comes from the response bean for status
         * 20181222.
         */
        void showStatusError(int status, String message, int modifyAuthname);

        void showModifyAuthNameError(int status, String message, int modifyAuthname);

        void showAuthRequired();
    }

}
