/*
 * Callbacks for rating a rent-out order: progress, failure message and a string result.
 */
package com.callenix.zuhaowan.ui.mine.view;

public interface MyRentOutOrderEvaluateView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doLoadData(String list);

}
