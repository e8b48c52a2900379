/*
 * Screen side of binding: progress control, the bound user on success, and separate failure
 * messages for network errors, failed binds and failed register-and-binds.
 */
package com.callenix.zuhaowan.ui.login.view;

import com.callenix.zuhaowan.bean.UserBean;

public interface BindingView {

    void showProgress();

    void hideProgress();

    void doBindingResult(UserBean bean);

    void showLoadFailMsg(String msg);

    void showLoadFailMsgByBinding(String msg);

    void showLoadFailMsgByBindingRegister(String msg);
}
