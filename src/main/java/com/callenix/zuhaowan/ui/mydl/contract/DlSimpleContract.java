/*
 * Declares a minimal contract: one map-and-url request, with the view offering loading toggles and
 * a string callback for success or error.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface DlSimpleContract {
    interface View extends IBaseView {
        void showLoading();
        void hideLoading();
        void showResult(String msg);
        void showError(String msg);
    }
    interface Presenter extends IBasePresenter {
        /**
         * The map comes first and the url second.
         */
        void requestAction(HashMap<String,Object> map,String url);
    }
}
