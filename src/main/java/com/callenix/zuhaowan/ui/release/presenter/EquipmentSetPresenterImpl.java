/*
 * Presenter contract for one parameterised equipment-set load.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import java.util.Map;

public interface EquipmentSetPresenterImpl {
    void loadData(Map<String, String> params);

}
