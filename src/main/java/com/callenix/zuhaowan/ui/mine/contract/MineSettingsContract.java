/*
 * Pairs a view and presenter for settings. A single request call takes a url and HashMap params,
 * and the view has two loading show/hide pairs, two error callbacks and an empty state.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface MineSettingsContract {

    interface MineSettingsView extends IBaseView {

        void showLoading();

        void hideLoading();

        void showError(int errorCode, String errorMsg);

        /**
         * Adds an int flag to the code and message, beyond what showError carries.
         */
        void showErrorCode(int code, String msg, int flag);

        void showEmpty();

        void showRequestLoading();

        void hideRequestLoading();
    }

    interface MineSettingsPresenter extends IBasePresenter {

        void requestData(String url, HashMap<String, Object> params);
    }
}
