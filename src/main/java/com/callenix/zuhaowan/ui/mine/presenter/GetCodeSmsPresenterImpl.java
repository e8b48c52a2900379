/*
 * Declares the single request for an SMS verification code.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface GetCodeSmsPresenterImpl {
    void doGetCodeSms(String url, Map<String, String> map);
}
