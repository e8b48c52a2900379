/*
 * Declares a two-step pair. doGetCode asks for a code and doBindPhone submits the binding, each
 * with a tag and parameter map. The view gets each outcome only as a string message, plus progress
 * show and hide calls.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface BindPhoneContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void doBindPhoneResult(String msg);

        void doCodeSmsResult(String msg);

    }

    interface Presenter extends IBasePresenter {

        void doGetCode(String tag, Map<String, Object> params);

        void doBindPhone(String tag, Map<String, Object> params);
    }
}
