/*
 * Declares a view and presenter pair with two requests, getCommUser and loadPjData, each taking a
 * parameter map then a url. The view receives a DlCommentUserBean, a String success result, or a
 * failure message, and has progress hooks.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DlCommentUserBean;

import java.util.HashMap;

public interface DlPjContract {

    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void loadCommUser(DlCommentUserBean result);

        void loadPjSuccess(String result);

        void showLoadFailMsg(String msg);

    }

    interface Presenter extends IBasePresenter {

        void getCommUser(HashMap<String, Object> map, String url);

        void loadPjData(HashMap<String, Object> map, String url);
    }
}
