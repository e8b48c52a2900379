package com.callenix.zuhaowan.ui.mine.view;

/**
 * SMS errors use showSmsLoadFailMsg instead of the general failure message.
 */
public interface MyProfileView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void onEditLoadData(String str);

    void onEditSmsLoadData(String str);

    void onHeadPicloadSuccess(String str);

    void onEditHeadPicSuccess(String str);

    void showSmsLoadFailMsg(String msg);
}
