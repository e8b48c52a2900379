/*
 * Callbacks for requesting an SMS code: progress, failure message and the returned string.
 */
package com.callenix.zuhaowan.ui.mine.view;

public interface GetCodeSmsView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doCodeSmsResult(String str);
}
