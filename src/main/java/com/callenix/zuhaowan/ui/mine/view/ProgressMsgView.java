package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.library.base.ibase.IBaseView;

/**
 * The older mine screens' progress and failure calls standing for IBaseView's, which the current
 * presenters make: loading shows the progress, prompts and toasts show the failure message.
 */
public interface ProgressMsgView extends IBaseView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    @Override
    default void showLoading() {
        showProgress();
    }

    @Override
    default void showLoading(String message) {
        showProgress();
    }

    @Override
    default void hideLoading() {
        hideProgress();
    }

    @Override
    default void showPromptDialog(String msg) {
        showLoadFailMsg(msg);
    }

    @Override
    default void showPromptDialog(String title, String msg) {
        showLoadFailMsg(msg);
    }

    @Override
    default void showToastMsg(String msg) {
        showLoadFailMsg(msg);
    }
}
