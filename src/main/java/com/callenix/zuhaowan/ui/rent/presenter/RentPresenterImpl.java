/*
 * Single-request contract for loading the game list from parameters.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import java.util.Map;

public interface RentPresenterImpl {
    void loadData(Map<String, String> map);
}
