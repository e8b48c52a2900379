/*
 * Callbacks for an ad-service screen: progress, failure message and a string map result.
 */
package com.callenix.zuhaowan.ui.mine.view;

import java.util.Map;

public interface MyAdServiceView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doMyAdServiceResult(Map<String, String> data);
}
