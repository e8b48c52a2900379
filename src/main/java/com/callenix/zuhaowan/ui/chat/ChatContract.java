/*
 * Pairs the chat screen's presenter and view: the presenter cancels a complaint for a did with
 * request parameters, and the view shows progress, then the success or failure message.
 */
package com.callenix.zuhaowan.ui.chat;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface ChatContract {


    interface Presenter extends IBasePresenter {

        void cancelComplain(String did,HashMap<String, Object> paramsValue);



    }

    interface View extends IBaseView {

        void showProgress();

        void hideProgress();
        void cancelCmplaintsSuccess(String msg);
        void cancelCmplaintsFail(String msg);
    }
}
