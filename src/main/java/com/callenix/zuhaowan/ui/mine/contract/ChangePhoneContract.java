/*
 * Has the same method set as BindPhoneContract. doGetCode and doBindPhone each take a tag and
 * parameter map. Results and failures reach the view only as strings, alongside progress show and
 * hide calls.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

/**
 * 换绑手机
 */
public interface ChangePhoneContract {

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
