/*
 * The single count request a rent-out account view makes of its presenter.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyRentOutAccountCountPresenterImpl {
    void doRentOutAccountCount(String url, Map<String, String> params);
}
