/*
 * The two requests a rent-out order view makes of its presenter.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyRentOutOrderDealPresenterImpl {

    void doLoadList(String url, Map<String, String> params);

    void doLoad(String url, Map<String, String> params);
}
