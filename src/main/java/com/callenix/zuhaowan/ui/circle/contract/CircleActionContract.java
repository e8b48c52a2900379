/*
 * Pairs a presenter that has one void request, taking a URL and a parameter map, with a view that
 * has only loading, error and toast callbacks.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface CircleActionContract {
    interface Presenter extends IBasePresenter {
        void doAction(String url, Map<String, Object> map);
    }

    interface View extends IBaseView {
        void showLoading();

        void showError(String msg);

        void hideLoading();

        void showToast(String msg);
    }
}
