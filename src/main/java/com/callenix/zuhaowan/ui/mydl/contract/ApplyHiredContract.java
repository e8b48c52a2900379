/*
 * Declares a view and presenter pair for one request. doApplyHired takes a url and a plain Map
 * rather than a HashMap, and the view takes a String result, a failure message, and progress
 * hooks.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface ApplyHiredContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void doApplyHiredResult(String result);

    }

    interface Presenter extends IBasePresenter {

        void doApplyHired(String url, Map<String, Object> map);

    }
}
