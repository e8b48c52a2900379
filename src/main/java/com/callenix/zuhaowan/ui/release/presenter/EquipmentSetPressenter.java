/*
 * Checks the network, then asks EquipmentSetModel for the equipment-set list. The presenter is
 * itself the model's listener and passes the result or the error to EquipmentSetView. With no
 * connection, the view gets a fixed network-error message and no request is made.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.callenix.zuhaowan.ui.release.model.EquipmentSetModel;
import com.callenix.zuhaowan.ui.release.view.EquipmentSetView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

/**
 * Shows progress only when the network is available. A failure hides it and shows the message.
 */
public class EquipmentSetPressenter implements EquipmentSetPresenterImpl, EquipmentSetModel.OnLoadDataListener {
    private EquipmentSetView view;
    private EquipmentSetModel model;
    public EquipmentSetPressenter(EquipmentSetView view) {
        this.view = view;
        model = new EquipmentSetModel();
    }
    @Override
    public void loadData(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.loadData(params, EquipmentSetPressenter.this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onSuccess(List<EquipmentSetBean> list) {
        // Hands the list to the view before hiding progress, so the spinner stays up until the
        // list is set.
        view.loadData(list);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }
}
