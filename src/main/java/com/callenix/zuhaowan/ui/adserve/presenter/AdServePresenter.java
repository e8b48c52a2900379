/*
 * Loads ad-service data for a view. doAdService hands the path and parameters to the AdServeModel
 * built by createModel, and its callback drives the view through the request. The callback shows
 * progress on start, hides it on finish and forwards the parsed AdServeBean from onSuccess.
 * Messages from rejected statuses and from onError go to showLoadFailMsg. Each view call is
 * skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.AdServeBean;
import com.callenix.zuhaowan.ui.adserve.contract.AdServeContract;
import com.callenix.zuhaowan.ui.adserve.model.AdServeModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

/**
 * Description : display ad service
 */
public class AdServePresenter extends BasePresenter<AdServeModel, AdServeContract.View> implements AdServeContract.Presenter {
    public AdServePresenter(AdServeContract.View view) {
        super(view);
    }

    @Override
    public void doAdService(String addressService, Map<String, Object> params) {
        ((AdServeModel) getModel()).doAdServiceResult(addressService, params, new DFCallBack<AdServeBean>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only status 1 passes. For any other status, for example 0, the server message is
                // shown as a load failure before false is returned.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(AdServeBean adServeBean) {
                if (getView() != null) {
                    getView().doMyAdServiceResult(adServeBean);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponse) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponse.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public AdServeModel createModel() {
        return new AdServeModel();
    }
}
