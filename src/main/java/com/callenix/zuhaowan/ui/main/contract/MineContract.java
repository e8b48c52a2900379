/*
 * Declares the Mine screen's view and presenter: loadUserData takes a parameter map and a tag, and
 * the view gets the user entity, progress toggles or a failure message.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.UserEntrty;

import java.util.HashMap;

public interface MineContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void loadUserData(UserEntrty data);

        void showLoadFailMsg(String msg);
    }

    interface Presenter extends IBasePresenter {

        void loadUserData(HashMap<String, Object> params, String tag);
    }
}
