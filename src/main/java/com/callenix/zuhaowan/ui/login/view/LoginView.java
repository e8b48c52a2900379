/*
 * Screen side of login: progress control, the logged-in user, and failure messages kept separate
 * for general, QQ and WeChat login.
 */
package com.callenix.zuhaowan.ui.login.view;

import com.callenix.zuhaowan.bean.UserBean;

public interface LoginView {

    void showProgress();

    void hideProgress();

    void doLoginResult(UserBean bean);

    void showLoadFailMsg(String msg);

    void showLoadFailMsgByQQ(String msg);

    void showLoadFailMsgByWechat(String msg);
}
