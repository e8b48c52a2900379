/*
 * Declares one request for editing the user's profile from a url and parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface EditMyMsgPresenterImpl {

    void doEditMyMsg(String url, Map<String, String> map);
}
