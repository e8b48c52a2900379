/*
 * Fetches one integral goods description through IntegralGoodsDescModel and shows it on
 * IntegralGoodsDescActivity. The presenter is typed to the concrete activity instead of a contract
 * view, so showToastMsg, showProgress, hideProgress and showLoadData are called on that activity
 * directly. The model returns the bean wrapped in a BaseResponse, and only the unwrapped data
 * reaches showLoadData. Progress is shown in onStart and hidden in onFinish, and every view call
 * first checks that getView() is non-null.
 */
package com.callenix.zuhaowan.ui.integral.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.IntegralGoodsDescBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralGoodsDescContract;
import com.callenix.zuhaowan.ui.integral.model.IntegralGoodsDescModel;
import com.callenix.zuhaowan.ui.integral.view.IntegralGoodsDescActivity;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class IntegralGoodsDescPresenter extends BasePresenter<IntegralGoodsDescModel, IntegralGoodsDescActivity> implements IntegralGoodsDescContract.Presenter {

    public IntegralGoodsDescPresenter(IntegralGoodsDescActivity view) {
        super(view);
    }

    @Override
    public IntegralGoodsDescModel createModel() {
        return new IntegralGoodsDescModel();
    }

    @Override
    public void doLoadData(String url, HashMap<String,Object> httpParams) {
        // With no model, the method exits before any request, progress indicator or toast.
        if(getModel()==null){
            return;
        }

        getModel().doLoadData(url, httpParams, new DFCallBack<BaseResponse<IntegralGoodsDescBean>>() {
            @Override
            public void onError(ErrorResponese responese) {
                // Transport errors are shown as a toast, the same way non-1 statuses are reported
                // in parseStatus.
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
                // Status 1 is the only success value; anything else shows a toast with the server
                // message and returns false.
                if (response.getStatus() == 1) {
                    return true;
                }
                if(getView()!=null){
                    getView().showToastMsg(response.getMessage());
                }
                return false;
            }

            @Override
            public void onSuccess(BaseResponse<IntegralGoodsDescBean> other) {
                // A null wrapper or a missing view stops here; getData() is forwarded without a
                // check, so a response with no data reaches showLoadData as null.
                if (other == null) {
                    return;
                }

                if(getView() == null) {
                    return;
                }

                getView().showLoadData(other.getData());
            }
        });
    }
}
