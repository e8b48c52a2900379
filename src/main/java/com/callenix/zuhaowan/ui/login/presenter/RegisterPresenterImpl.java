/*
 * Contract for submitting a registration or requesting a code, where neither call takes a URL.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import java.util.Map;

public interface RegisterPresenterImpl {

    void doRegister(Map<String, String> params);
    void doCode(Map<String, String> params);
}
