/*
 * Declares the view and presenter pair for the message screen: each presenter method takes an
 * endpoint URL and a parameter map. The view receives the matching callbacks: the raw string
 * result of loadCircleMsgNumData, delete-all, mark-all and single-item deletion successes, load
 * failures, and progress show and hide.
 */
package com.callenix.zuhaowan.ui.message.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface MessageContract {
    interface View extends IBaseView {
        void loadCircleMsgNumData(String result);

        void showLoadFailMsg(String msg);

        void onDelAllSuccess(String msg);

        void onRemarkAllSuccess(String msg);

        void onCircleDelSuccess(String msg);

        void showProgress();

        void hideProgress();

    }

    interface Presenter extends IBasePresenter {
        void loadCircleMsgNumData(String url, Map<String, Object> map);

        void doDelAll(String url, Map<String, Object> map);

        void doRemarkAll(String url, Map<String, Object> map);

        void onCircleDel(String url, Map<String, Object> map);
    }
}
