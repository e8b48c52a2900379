/*
 * Pairs a view that shows progress, failure messages and a string-to-string result map with a
 * presenter that starts a request from a URL and a parameter map.
 */
package com.callenix.zuhaowan.clientservice;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface ClientContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void doMyAdServiceResult(Map<String, String> map);
    }

    interface Presenter extends IBasePresenter {
        void doKFInfoRequest(String url, Map<String, Object> map);
    }
}
