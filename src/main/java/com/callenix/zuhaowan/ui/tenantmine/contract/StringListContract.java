/*
 * Declares the view and presenter pair that loads a plain list of strings from parameters and a
 * URL, handing the view either the list or an error message.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;
import java.util.List;

public interface StringListContract {
    interface View extends IBaseView {
        void showStringList(List<String> list);

        void showStringError(String msg);

        void onStartLoading();

        void onFinishLoading();
    }

    interface Presenter extends IBasePresenter {
        void loadStringList(HashMap<String,Object> params, String url);
    }
}
