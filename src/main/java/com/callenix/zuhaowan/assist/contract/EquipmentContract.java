/*
 * Declares the equipment screen's presenter and view pair: the presenter starts a request for a
 * url and parameter map, and the view receives either the list of equipment sets or a bare error
 * signal with no details.
 */
package com.callenix.zuhaowan.assist.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.EquipmentSetBean;

import java.util.List;
import java.util.Map;

public interface EquipmentContract{
    interface Presenter extends IBasePresenter {
        void doEquipmentData(String url,Map<String, Object> params);
    }
    interface View extends IBaseView {
        void setEquipmentData(List<EquipmentSetBean> bean);
        void showError();
    }
}
