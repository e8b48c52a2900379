/*
 * Declares the presenter and view pair for one screen. The presenter takes a string tag and a
 * parameter map on each call and returns nothing. The view receives loading toggles, messages,
 * balance and price as doubles, a result code with message and order id, and empty, retry and
 * notice states.
 */
package com.callenix.zuhaowan.ui.adserve.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;
import java.util.Map;

public interface BuyContract {

    interface Presenter extends IBasePresenter {
        /**
         * Unlike the other three presenter methods this takes a concrete HashMap, so a caller
         * holding another Map type must copy it first.
         */
        void fetchData(String tag, HashMap<String, Object> params);

        void requestData(String tag, Map<String, Object> params);

        void submitData(String tag, Map<String, Object> params);

        void refreshData(String tag, Map<String, Object> params);
    }

    interface View extends IBaseView {
        void startLoading();

        void stopLoading();

        void showMessage(String msg);

        void showError(String msg);

        void onActionFailed(String msg);

        void showBalance(double balance);

        void showPrice(double currprice);

        /**
         * showResult and showResultDetail share one signature: an int code, a message and an int
         * order id.
         */
        void showResult(int result, String msg, int orderId);

        void showResultDetail(int result, String msg, int orderId);

        void onBuySuccess();

        void showEmptyState();

        void showRetry();

        void showNotice();

        void finishView();
    }
}
