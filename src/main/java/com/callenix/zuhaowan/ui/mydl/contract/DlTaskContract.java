/*
 * Declares a minimal task contract: one request and a view that reports loading state and a string
 * result or error.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface DlTaskContract {
    interface View extends IBaseView {
        void showLoading();
        void hideLoading();
        void showResult(String msg);
        void showError(String msg);
    }
    interface Presenter extends IBasePresenter {
        /**
         * Unlike most contracts here, this takes the url first and accepts any Map rather than
         * only a HashMap.
         */
        void requestTask(String url,Map<String,Object> map);
    }
}
