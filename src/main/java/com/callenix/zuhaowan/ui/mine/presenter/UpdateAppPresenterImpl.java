/*
 * Contract the update screen calls to request the current app version.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface UpdateAppPresenterImpl {
    void doAppVersion(String url, Map<String, String> params);
}
