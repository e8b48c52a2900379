/*
 * Declares a price request and a buy request, shared by the shelf, SMS and time-limited-shelf
 * purchase presenters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyBuyAdServicefPresenterImpl {
    void doAdServicePrice(String url,Map<String, String> map);

    void doAdServiceBuy(String url,Map<String, String> map);
}
