/*
 * Sends a reply to an evaluation: doReplyEvaluateData takes a parameter map and url, and the view
 * receives the resulting message through loadReplyEvaluateData or a failure through
 * showLoadFailMsg.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface ReplyEvaluateContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadReplyEvaluateData(String msg);

    }

    interface Presenter extends IBasePresenter {
        void doReplyEvaluateData(HashMap<String, Object> map, String url);

    }

}
