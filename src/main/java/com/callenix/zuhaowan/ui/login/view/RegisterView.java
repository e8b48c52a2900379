/*
 * Screen side of registration: progress control, results for registration and code requests, and
 * one shared failure message.
 */
package com.callenix.zuhaowan.ui.login.view;

public interface RegisterView {

    void showProgress();

    void hideProgress();

    void doRegisterResult(String msg);
    void doCodeResult(String msg);

    void showLoadFailMsg(String msg);

}
