/*
 * Contract for starting a bind or a register-and-bind request, each with a target URL and form
 * fields.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import java.util.Map;

public interface BindingPresenterImpl {

    void doBinding(String url, Map<String, String> params);
    void doBindingRegister(String url, Map<String, String> params);
}
