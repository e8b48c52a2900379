/*
 * Declares the home screen's load requests: one call loads everything, the others load single
 * sections, and two take a bar_code beside the parameter map.
 */
package com.callenix.zuhaowan.ui.home.presenter;

import java.util.Map;

public interface HomePresenterImpl {
    void  loadAllData(Map<String,String> params);
    void  loadNoticeData(Map<String, String> params);
    void loadGameData(String bar_code, Map<String, String> parames);
    void loadMoveData(String bar_code, Map<String, String> parames);
    void  loadNewsData(Map<String, String> params);
    void  loadIndexPicData(Map<String, String> params);
}
