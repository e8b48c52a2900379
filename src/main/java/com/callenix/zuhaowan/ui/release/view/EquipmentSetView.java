/*
 * Callbacks for a screen that receives a list of equipment-set beans, progress toggles and a
 * failure message.
 */
package com.callenix.zuhaowan.ui.release.view;

import com.callenix.zuhaowan.bean.EquipmentSetBean;

import java.util.List;

public interface EquipmentSetView {
    void loadData(List<EquipmentSetBean> data);
    void showProgress();
    void hideProgress();

    void showLoadFailMsg(String msg);
}
