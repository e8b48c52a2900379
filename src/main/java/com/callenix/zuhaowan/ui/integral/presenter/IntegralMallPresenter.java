/*
 * Fetches the points-mall data for one screen: doLoadData hands the url and parameter map to
 * IntegralMallModel along with a DFCallBack whose hooks drive the view. onStart shows progress and
 * onFinish hides it, parseStatus judges the response status, onSuccess passes the unwrapped
 * payload to showLoadData, and onError toasts the error message. Each hook that touches the view
 * first checks getView() for null, so no view call is made once getView() returns null.
 */
package com.callenix.zuhaowan.ui.integral.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.IntegralMallBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralMallContract;
import com.callenix.zuhaowan.ui.integral.model.IntegralMallModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class IntegralMallPresenter extends BasePresenter<IntegralMallModel, IntegralMallContract.View> implements IntegralMallContract.Presenter {
    @Override
    public IntegralMallModel createModel() {
        return new IntegralMallModel();
    }

    public IntegralMallPresenter(IntegralMallContract.View view) {
        super(view);
    }

    @Override
    public void doLoadData(String url, HashMap<String, Object> subMap) {
        // If getModel() returns null the request is skipped quietly, and no progress, toast or
        // result reaches the view.
        if (getModel() != null) {
            getModel().doLoadData(url, subMap, new DFCallBack<BaseResponse<IntegralMallBean>>() {
                @Override
                public void onStart(Request<BaseResponse<IntegralMallBean>, ? extends Request> request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse bean) {
                    // status 1 means success
                    switch (bean.getStatus()) {
                        // Only status 1 counts as success; any other value, say 0 or 2, toasts the
                        // message the response carries and returns false.
                        case 1:
                            return true;
                        default:
                            if (getView() != null) {
                                getView().showToastMsg(bean.getMessage());
                            }
                            return false;
                    }
                }

                @Override
                public void onSuccess(BaseResponse<IntegralMallBean> data) {
                    // A null response ends the callback without any view call; otherwise only
                    // getData() of the wrapper is shown.
                    if (data == null) {
                        return;
                    }
                    if (getView() == null) {
                        return;
                    }
                    getView().showLoadData(data.getData());
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showToastMsg(error.getMessage());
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
    }
}
