/*
 * Defines the view and presenter pair for loading one InfoTypeListBean and submitting parameters
 * back. A no-argument callback marks a successful submit.
 */
package com.callenix.zuhaowan.ui.info.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.InfoTypeListBean;

import java.util.Map;

public interface InfoTypeListContract {
    interface View extends IBaseView {

        void showLoading();

        void showMessage(String msg);

        void hideLoading();

        void showInfoTypeList(InfoTypeListBean data);

        /**
         * The presenter calls this only when the submit response has status 1. Other statuses go
         * to showMessage.
         */
        void onSubmitSuccess();
    }

    interface Presenter extends IBasePresenter {
        void loadInfoTypeList(String url, Map<String, Object> params);
        void submitInfoTypeList(String url, Map<String, Object> params);
    }
}
