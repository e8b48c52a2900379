package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CircleForDetailBean;

import java.util.HashMap;

public interface CircleDetailContract {

    interface Presenter extends IBasePresenter {
        void loadCircleDetail(String url, HashMap<String, Object> hashMap);

        /**
         * View has no follow-specific callback, so a follow result can only be shown through
         * showCircleDetail, showToast or showError.
         */
        void followCircle(String url, HashMap<String, Object> hashMap);
    }

    interface View extends IBaseView {
        void showLoading16();

        void hideLoading16();

        void showLoading();

        void showCircleDetail(CircleForDetailBean circleForDetailBean);

        void showError(String msg);

        void hideLoading();

        void showToast(String msg);
    }
}
