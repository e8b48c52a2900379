/*
 * Callbacks for buying SMS: progress, failure message, the purchase result as a string and prices
 * as a string map.
 */
package com.callenix.zuhaowan.ui.mine.view;

import java.util.Map;

public interface MyBuySmsView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doSmsBuyResult(String list);

    void doSmsPriceResult(Map<String, String> list);
}
