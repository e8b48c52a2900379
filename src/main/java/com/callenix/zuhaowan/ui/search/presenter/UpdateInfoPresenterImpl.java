/*
 * Fetches update information as a JSON object and hands it to the view as two parallel string
 * lists. loadUpdateInfo passes an anonymous MyDFCallBack to UpdateInfoModel. Its handlers call
 * through to the base callback on start and finish, and every view call is guarded by a null check
 * on getView(). Success flattens the object's primitive members into keys and values, while
 * failures reach the view through showToastMsg.
 */
package com.callenix.zuhaowan.ui.search.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.search.contract.UpdateInfoContract;
import com.callenix.zuhaowan.ui.search.model.UpdateInfoModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateInfoPresenterImpl extends BasePresenter implements UpdateInfoContract.UpdateInfoPresenter {
    public UpdateInfoPresenterImpl(UpdateInfoContract.UpdateInfoView mView) {
        super(mView);
    }

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    protected UpdateInfoModel newModel() {
        return new UpdateInfoModel();
    }

    @Override
    public void loadUpdateInfo(String url, Map<String, Object> map) {
        ((UpdateInfoModel) getModel()).fetchUpdateInfo(url, map, new MyDFCallBack<BaseResponse<JsonObject>>() {
            @Override
            public void onStart(Request request) {
                // The base onStart runs before the loading indicator is shown.
                super.onStart(request);
                if (getView() != null) {
                    ((UpdateInfoContract.UpdateInfoView) getView()).showRequestLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<JsonObject> t) {
                BaseResponse<JsonObject> response = (BaseResponse<JsonObject>) t;
                handleResponse(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((UpdateInfoContract.UpdateInfoView) getView()).hideRequestLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Errors use showToastMsg with the error's message, not a dedicated error method
                // from the contract.
                if (getView() != null) {
                    ((UpdateInfoContract.UpdateInfoView) getView()).showToastMsg(responese.getMessage());
                }
            }

            public void handleResponse(BaseResponse<JsonObject> response) {
                // Logs the whole response at error level under a fixed tag before any status
                // check.
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    JsonObject map = response.getData();
                    // keys and values grow in lockstep, in the JSON object's member order. For
                    // {"v":"2.1","force":true,"notes":null}, the view gets keys [v, force] and
                    // values ["2.1", "true"].
                    List<String> keys = new ArrayList<>();
                    List<String> values = new ArrayList<>();
                    for (Map.Entry<String, JsonElement> entry : map.entrySet()) {
                        Map<String,String> m = new HashMap<>();
                        // getAsString only works for primitives. A JSON null or nested object
                        // value is skipped, together with its key.
                        if (!entry.getValue().isJsonPrimitive()) {
                            continue;
                        }
                        keys.add(entry.getKey());
                        values.add(entry.getValue().getAsString());
                    }
                    // Without a view, the flattened lists are dropped.
                    if(getView()!=null) {
                        ((UpdateInfoContract.UpdateInfoView) getView()).showUpdateInfo(keys, values);
                    }
                } else {
                    // A status other than 1 shows the server message as a toast and sends no
                    // lists.
                    if(getView()!=null) {
                        ((UpdateInfoContract.UpdateInfoView) getView()).showToastMsg(response.getMessage());
                    }
                }
            }
        });
    }

}
