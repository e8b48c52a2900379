/*
 * Presenter contract for loading the full game list and the hot-game list.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import java.util.Map;

public interface ReleasePresenterImpl {
    void loadData(Map<String, String> params);

    void loadHotData(Map<String, String> params);
}
