/*
 * Pairs a presenter that requests payment status by posting a parameter map to a caller-given URL
 * with a view that shows or hides loading, displays an OpenNoPwdPayBean or shows a message.
 */
package com.callenix.zuhaowan.ui.order.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OpenNoPwdPayBean;

import java.util.HashMap;

/**
 * 开启免密支付的接口
 */
public interface NoPwdPayContract {
    interface Presenter extends IBasePresenter {

        void loadPayStatus(String postUrl, HashMap<String, Object> params);
    }

    interface View extends IBaseView {

        void showLoading();
        void hideLoading();
        void showPayInfo(OpenNoPwdPayBean payBean);
        void showMessage(String msg);
    }
}
