/*
 * Pairs a single Presenter request with a View that gets progress toggles, a failure message and
 * one FreeGameBean result.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FreeGameBean;

import java.util.HashMap;

public interface FreeChooseActivityContract {
    interface Presenter extends IBasePresenter {
        /**
         * The map comes first and the URL second here.
         */
        void loadDatafree(HashMap<String, Object> map, String url);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void loadFailMsg(String message);

        void loadFreeData(FreeGameBean freeGameBean);
    }
}
