/*
 * Callbacks that OrderComplainPresenter uses for progress and for the complaint's result.
 */
package com.callenix.zuhaowan.ui.order.view;

public interface OrderComplainView {
    void showProgress();

    void onPostSuccess(String msg);

    void onPostFailure(String msg);

    void hideProgress();
}
