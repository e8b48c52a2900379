/*
 * Sends an add-or-modify address request for the integral module through IntegralAddAddressModel
 * and reports the outcome to IntegralAddAdressContract.View. Progress is shown in onStart and
 * hidden in onFinish. Transport errors and non-1 status responses both appear as a toast rather
 * than a load-failure message. On success, the response's data payload, typed as a plain Object,
 * goes to renderAddOrModifyResult.
 */
package com.callenix.zuhaowan.ui.integral.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.integral.contract.IntegralAddAdressContract;
import com.callenix.zuhaowan.ui.integral.model.IntegralAddAddressModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class IntegralAddAddressPresenter extends BasePresenter<IntegralAddAddressModel,IntegralAddAdressContract.View> implements IntegralAddAdressContract.Presenter {
    public IntegralAddAddressPresenter(IntegralAddAdressContract.View view) {
        super(view);
    }

    @Override
    public IntegralAddAddressModel createModel() {
        return new IntegralAddAddressModel();
    }

    @Override
    public void addOrModifyAddress(String url, HashMap<String, Object> httpParams) {
        // With no model, the method returns before any request is made, so no progress, toast or
        // result reaches the view.
        if (getModel() == null) {
            return;
        }

        getModel().addOrModifyAddress(url, httpParams, new DFCallBack<BaseResponse<Object>>() {
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showToastMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only status 1 counts as success; otherwise the server message is shown as a
                // toast and false is returned.
                if (response.getStatus() == 1) {
                    return true;
                }
                if(getView()!=null){
                    getView().showToastMsg(response.getMessage());
                }
                return false;
            }

            @Override
            public void onSuccess(BaseResponse<Object> other) {
                // A null response or a missing view ends the callback silently; only the wrapper
                // is checked, so a null data field is still forwarded.
                if (other == null) {
                    return;
                }

                if(getView() == null) {
                    return;
                }

                getView().renderAddOrModifyResult(other.getData());
            }
        });
    }
}
