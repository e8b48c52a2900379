/*
 * Declares a minimal form-submit contract: the Presenter posts a form to a url with parameters,
 * and the View gets loading, error and message callbacks.
 */
package com.callenix.zuhaowan.ui.release.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface SimpleContract {

    interface Presenter extends IBasePresenter
    {
        void submitForm(String url, Map<String,Object> params);
    }

    interface View extends IBaseView
    {
        void showLoading();
        void showError(String msg);
        void hideLoading();
        void showMessage(String message);
    }
}
