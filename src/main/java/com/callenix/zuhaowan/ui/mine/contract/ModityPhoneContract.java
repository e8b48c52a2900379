/*
 * Declares a view and presenter for changing the bound phone. doGetCode asks for a code and
 * doModityPhone submits the change, both with a tag and parameter map. The view receives every
 * outcome as a string message.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

/**
 * 更换绑定手机
 */
public interface ModityPhoneContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void doModityPhoneResult(String msg);

        void doCodeSmsResult(String msg);

    }

    interface Presenter extends IBasePresenter {

        void doGetCode(String tag, Map<String, Object> params);

        void doModityPhone(String tag, Map<String, Object> params);
    }

}
