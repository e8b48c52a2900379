package com.callenix.zuhaowan.ui.release.presenter;

import java.util.Map;

/**
 * WriteMessage P层
 *
 */
public interface WriteMessagePresenterImpl {
    /**
     * Every load takes only a string-to-string parameter map.
     */
    void loadData(Map<String, String> params);

    void loadDataZone(Map<String, String> params);

    void loadDataServer(Map<String, String> params);

    void loadEditData(Map<String, String> params);
}
