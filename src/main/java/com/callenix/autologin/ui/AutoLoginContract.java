/*
 * Defines the MVP contract for auto-login: the presenter's loadData takes a url and key, and the
 * view gets back data, progress show/hide calls or a failure message.
 */
package com.callenix.autologin.ui;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

/**
 * Describe:MVP
 * */

public interface AutoLoginContract {
    interface View extends IBaseView {
        void loadData(String data);

        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);
    }

    interface Presenter extends IBasePresenter {
        void loadData(String url, String key);
    }
}
