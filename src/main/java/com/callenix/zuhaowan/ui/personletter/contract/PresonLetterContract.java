/*
 * Pairs a view and a presenter interface for the personal letter screen. Each presenter call takes
 * a parameter map and a request url, and the view receives the outcome through the matching
 * callback, together with progress and failure callbacks.
 */
package com.callenix.zuhaowan.ui.personletter.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.PersonLetterBean;

import java.util.HashMap;

public interface PresonLetterContract {
    interface View extends IBaseView {
        void setLetterData(PersonLetterBean data);

        void setPersonISReceive(String bean);

        /**
         * isLoadMore is the flag given to doSendLetter, handed back with the result.
         */
        void sendLetterSuccess(PersonLetterBean bean, boolean isLoadMore);

        void cleanLetter(String message);

        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String details);

    }

    interface Presenter extends IBasePresenter {
        void doISReceive(HashMap<String, Object> params, String url);

        void doCleanLetter(HashMap<String, Object> params, String url);

        void doLoadLetter(HashMap<String, Object> params, String url);

        /**
         * isLoadMore is not sent with the request; it is passed back through sendLetterSuccess.
         */
        void doSendLetter(HashMap<String, Object> params, String url, boolean isLoadMore);
    }
}
