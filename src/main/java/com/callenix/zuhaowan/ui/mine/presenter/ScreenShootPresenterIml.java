/*
 * Declares one data load driven only by a parameter map. Unlike its sibling interfaces, it takes
 * no URL.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface ScreenShootPresenterIml {
    void doLoadData(Map<String, String> params);
}
