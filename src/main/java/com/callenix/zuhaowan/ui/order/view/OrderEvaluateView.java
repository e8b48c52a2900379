/*
 * Callbacks OrderEvaluatePresenter uses for progress, evaluation success and failure messages.
 */
package com.callenix.zuhaowan.ui.order.view;

public interface OrderEvaluateView {
    void showProgress();

    void showLoadFailMsg(String msg);

    void hideProgress();
    void doEvaluateSuccess(String msg);

}
