/*
 * Defines the view and presenter pair for one InfoBean detail. The presenter offers a first load
 * and a refresh, each taking a URL and parameters.
 */
package com.callenix.zuhaowan.ui.info.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.InfoBean;

import java.util.Map;

public interface InfoDetailContract {
    interface View extends IBaseView {

        void showLoading();

        void showMessage(String msg);

        void hideLoading();

        void showInfo(InfoBean data);

        /**
         * Receives only the result of refreshInfo; showInfo receives the result of loadInfo.
         */
        void showRefreshedInfo(InfoBean data);
    }

    interface Presenter extends IBasePresenter {
        void loadInfo(String url, Map<String, Object> params);
        void refreshInfo(String url, Map<String, Object> params);
    }
}
