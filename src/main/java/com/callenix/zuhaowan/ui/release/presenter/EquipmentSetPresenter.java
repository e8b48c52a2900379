/*
 * Fetches a list of EquipmentSetBean through EquipmentSetModel and relays each stage of that
 * request to the view. The model receives the caller's url and params unchanged, along with an
 * anonymous callback. That callback shows progress at start and hides it at finish. It sends
 * failure text to showLoadFailMsg when the reply's status is not 1 or the request errors, and
 * passes the parsed list to loadData on success. Each view call first checks getView() for null,
 * so a detached view gets no updates.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.callenix.zuhaowan.ui.release.contract.EquipmentSetContract;
import com.callenix.zuhaowan.ui.release.model.EquipmentSetModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class EquipmentSetPresenter extends BasePresenter<EquipmentSetModel,EquipmentSetContract.View> implements EquipmentSetContract.Presenter {
    public EquipmentSetPresenter(EquipmentSetContract.View rootView) {
        super(rootView);
    }


    /**
     * 创建 Model
     */
    @Override
    public EquipmentSetModel createModel() {
        return new EquipmentSetModel();
    }

    @Override
    public void loadData(String url, Map<String, Object> params) {
        getModel().loadData(url,params, new DFCallBack<List<EquipmentSetBean>>() {
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Only status 1 is accepted. For example, a reply with status 0 shows the server's
                // message and returns false, and returning true is the sole way this hook lets the
                // reply count as good.
                if (baseResponse.getStatus()!=1){
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                    return false;
                }

                return true;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }


            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // Transport failures are shown through the same showLoadFailMsg as a rejected
                    // status, using the error's message text.
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onSuccess(List<EquipmentSetBean> data) {
                if (getView() != null) {
                    getView().loadData(data);
                }
            }
        });
    }
}
