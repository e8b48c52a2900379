/*
 * Declares a view and presenter pair for a single request, loadTsData, which takes a parameter map
 * then a url. Its view takes a String success result, a failure message, and progress hooks.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface DlTsContract {
    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void loadTsSuccess(String result);

        void showLoadFailMsg(String msg);
    }

    interface Presenter extends IBasePresenter {

        void loadTsData(HashMap<String, Object> map, String url);
    }
}
