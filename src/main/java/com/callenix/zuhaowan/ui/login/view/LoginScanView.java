/*
 * Screen side of scan login: progress control, a success message and a failure message.
 */
package com.callenix.zuhaowan.ui.login.view;

public interface LoginScanView {

    void showProgress();

    void hideProgress();

    void doLoginResult(String msg);

    void showLoadFailMsg(String msg);

}
