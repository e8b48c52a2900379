/*
 * Callbacks for buying a shelf: progress, failure message, and purchase and price results as
 * strings.
 */
package com.callenix.zuhaowan.ui.mine.view;

public interface MyBuyShelfView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doShelfBuyResult(String list);

    void doShelfPriceResult(String list);
}
