/*
 * Callbacks for a fund description screen: progress, failure message and a string map result.
 */
package com.callenix.zuhaowan.ui.mine.view;

import java.util.Map;

public interface MyFundDescView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doMyFundDescResult(Map<String, String> data);
}
