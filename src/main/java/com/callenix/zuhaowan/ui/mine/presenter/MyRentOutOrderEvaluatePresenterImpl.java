/*
 * Declares the one evaluation load, taking an endpoint URL and form parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyRentOutOrderEvaluatePresenterImpl {
    void doLoad(String url, Map<String, String>params);
}
