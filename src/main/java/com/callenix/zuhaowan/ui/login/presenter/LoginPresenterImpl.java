/*
 * Contract for starting a login by account, by QQ or by WeChat, each taking a target URL and form
 * fields.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import java.util.Map;

public interface LoginPresenterImpl {

    void doLogin(String url, Map<String, String> params);
    void doLoginByQQ(String url, Map<String, String> params);
    void doLoginByWeChat(String url, Map<String, String> params);
}
