/*
 * Declares the calls between a browse-history screen and its presenter. The presenter runs two
 * requests, each taking a parameter map and a URL. The view receives the result bean, the
 * delete-success message, failure text, progress changes and an end-of-loading signal.
 */
package com.callenix.zuhaowan.ui.collect.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.BrowseServiceBean;

import java.util.HashMap;

public interface MyBrowseContract {
    interface Presenter extends IBasePresenter {
        void getData(HashMap<String, Object> params, String url);

        void loadDelVisit(HashMap<String, Object> params, String url);
    }

    interface View extends IBaseView {
        void getDataResult(BrowseServiceBean bean);

        void showProgress();

        void hideProgress();

        void loadFailMsg(String msg);

        void delVisitSuccess(String msg);

        void onFinishLoading();
    }
}
