/*
 * Pairs an equipment screen, which can show progress, a failure text or a list of
 * EquipmentSetBean, with a presenter whose single request takes a url and a parameter map.
 */
package com.callenix.zuhaowan.ui.release.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.EquipmentSetBean;

import java.util.List;
import java.util.Map;

public interface EquipmentSetContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadData(List<EquipmentSetBean> data);
    }

    interface Presenter extends IBasePresenter {
        void loadData(String url, Map<String, Object> params);
    }
}
