/*
 * Declares the view and presenter pair for binding a user; bindUser takes a parameter map and then
 * a URL.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface BindContract {
    interface View extends IBaseView {
        void onBindSuccess(String name);
    }

    interface Presenter extends IBasePresenter{
        void bindUser(HashMap<String, Object> params, String url);
    }
}
