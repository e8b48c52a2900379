/*
 * Declares the view and presenter pair for user info; the presenter submits a parameter map to a
 * URL, and the view gets start, end and error callbacks and a UserEntrty result.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.UserEntrty;

import java.util.HashMap;

public interface UserInfoContract {
    interface View extends IBaseView {
    void onStart();

    void onEnd();

    void onError(String message);

        void onUserInfo(UserEntrty entry);
    }

    interface Presenter extends IBasePresenter {
        void submitUserInfo(HashMap<String, Object> params, String url);

    }
}
