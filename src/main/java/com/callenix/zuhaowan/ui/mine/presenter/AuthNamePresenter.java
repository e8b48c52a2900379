/*
 * Sends one settings request through MineSettingsModel and drives MineSettingsView across its
 * life: loading is shown on start and hidden on finish. A status of 1 is shown as empty. Other
 * responses arrive as a string map from which a status code, a message and a modify_authname value
 * are read. Transport errors are shown as toast text.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.mine.contract.MineSettingsContract;
import com.callenix.zuhaowan.ui.mine.model.MineSettingsModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class AuthNamePresenter extends BasePresenter implements MineSettingsContract.MineSettingsPresenter {
    public AuthNamePresenter(MineSettingsContract.MineSettingsView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    protected MineSettingsModel newModel() {
        return new MineSettingsModel();
    }

    @Override
    public void requestData(String url, HashMap<String, Object> map) {
        // With no model, nothing is sent and the view is untouched.
        if (getModel() != null) {
            ((MineSettingsModel) getModel()).getSettings(map, url, new DFCallBack<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> o) {
                    handleSettings(o);
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((MineSettingsContract.MineSettingsView) getView()).showRequestLoading();
                    }
                }

                // Status 1 calls showEmpty and returns false; every other status returns true.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            ((MineSettingsContract.MineSettingsView) getView()).showEmpty();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((MineSettingsContract.MineSettingsView) getView()).hideRequestLoading();
                    }
                }

                // Integer.parseInt throws NumberFormatException if "status" or "modify_authname"
                // is missing or not a whole number.
                public void handleSettings(Map<String, String> map) {
                    if (getView() != null) {
                        ((MineSettingsContract.MineSettingsView) getView()).showErrorCode(Integer.parseInt(map.get("status")), map.get("message"),
                                Integer.parseInt(map.get("modify_authname")));
                    }
                }

                // The error object's toString text is shown as-is in a toast.
                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((MineSettingsContract.MineSettingsView) getView()).showToastMsg(responese.toString());
                    }
                }
            });
        }
    }
}
