/*
 * Two lookups, game zones and servers, each from a parameter map.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import java.util.Map;

public interface RentZonePresenterImpl {
    void loadDataZone(Map<String,String> params);
    void loadDataServer(Map<String,String> params);
}
