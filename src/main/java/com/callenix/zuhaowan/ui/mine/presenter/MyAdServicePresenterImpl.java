/*
 * Declares the single ad-service request taking a url and parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface MyAdServicePresenterImpl {
    void doAdService(String url, Map<String, String> map);
}
