/*
 * Pairs a role list screen with a presenter whose only request, doDelRole, takes a url and a
 * parameter map; the View offers loadDelRole with a message string, and showLoadFailMsg, for the
 * outcome.
 */
package com.callenix.zuhaowan.ui.release.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface RoleListContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);
        void loadDelRole(String msg);

    }

    interface Presenter extends IBasePresenter {
        void doDelRole(String url, Map<String, Object> params);
    }
}
