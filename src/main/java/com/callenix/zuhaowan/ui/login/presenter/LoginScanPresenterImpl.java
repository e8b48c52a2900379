/*
 * Contract for starting a scan login with a target URL and form fields.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import java.util.Map;

public interface LoginScanPresenterImpl {

    void doLogin(String url, Map<String, String> params);
}
