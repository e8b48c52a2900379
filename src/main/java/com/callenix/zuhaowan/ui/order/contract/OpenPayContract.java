/*
 * Declares a presenter for four URL-based requests and the view callbacks it reports to;
 * OrderPresenter implements the presenter and drives showLoading, showPayInfo, showMessage,
 * showSuccess, showImages and showError.
 */
package com.callenix.zuhaowan.ui.order.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OpenNoPwdPayBean;

import java.util.HashMap;
import java.util.List;

public interface OpenPayContract {
    interface Presenter extends IBasePresenter {

        /**
         * loadPayInfo takes the URL first, while the other three take the parameter map first, so
         * callers must keep the order straight.
         */
        void loadPayInfo(String postUrl, HashMap<String, Object> params);
        void reportOrder(HashMap<String, Object> params, String postUrl);
        void sendMessage(HashMap<String, Object> params, String postUrl);
        void loadImageList(HashMap<String, Object> params, String postUrl);
    }

    interface View extends IBaseView {

        void showLoading();
        void hideLoading();
        void showPayInfo(OpenNoPwdPayBean payBean);
        void showMessage(String msg);
        void showSuccess(String msg);
        void showImages(List<String> imgList);
        void showError(String msg);
    }
}
