package com.callenix.library.base.ibase;

/**
 * Base of every view; BaseActivity and BaseFragment implement it.
 */
public interface IBaseView {
    void showLoading();

    void showLoading(String message);

    void hideLoading();

    void showPromptDialog(String msg);

    void showPromptDialog(String title, String msg);

    void showToastMsg(String msg);
}
