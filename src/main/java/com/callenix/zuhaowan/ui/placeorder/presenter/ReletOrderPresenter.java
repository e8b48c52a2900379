/*
 * Sends three requests through ReletOrderModel and reports their results to
 * ReletOrderContract.View: submitting an order for a goods id, loading goods details for an order
 * number, and a health-time authorization for a token. Each request passes its own DFCallBack,
 * whose onStart shows a progress indicator and onFinish hides it. Every view call is guarded by a
 * getView() null check, so a callback that arrives after the view is gone does nothing.
 * parseStatus screens the response status, shows non-success statuses to the user itself and
 * returns false for them.
 */
package com.callenix.zuhaowan.ui.placeorder.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.placeorder.contract.ReletOrderContract;
import com.callenix.zuhaowan.ui.placeorder.model.ReletOrderModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ReletOrderPresenter extends BasePresenter<ReletOrderModel,ReletOrderContract.View> implements ReletOrderContract.Presenter {
    public ReletOrderPresenter(ReletOrderContract.View view) {
        super(view);
    }

    @Override
    public ReletOrderModel createModel() {
        return new ReletOrderModel();
    }


    @Override
    public void doOrderSubmit(String goodId, HashMap<String, Object> params) {
        // The outcome is reported only through this callback, never through a return value.
        getModel().doOrderSubmit(goodId, params, new DFCallBack<OrderSuccessBean>() {
            @Override
            public void onStart(Request<OrderSuccessBean, ? extends Request> request) {
                if (getView()!=null){
                    getView().showProcess();
                }
            }

            @Override
            public void onFinish() {

                if (getView()!=null){
                    getView().cacleProcess();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {

                if (getView()!=null){
                    // Request errors reach the view through loginFail, carrying the error message.
                    getView().loginFail(errorResponese.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 is the only success; 2029 and 2030 go to doRecharge, and every other
                // status, including 2031 and 0, toasts the server message, and all of these return
                // false.
                if (response.getStatus()==1){
                    return true;
                }else if (response.getStatus()==2029||response.getStatus()==2030){
                    if (getView()!=null){
                        getView().doRecharge();
                    }
                    return false;
                }else if(response.getStatus()==2031){
                    if (getView()!=null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }else if (response.getStatus()==0){
                    if (getView()!=null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }else {
                    // Any other status shows the server message and returns false.
                    if (getView()!=null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(OrderSuccessBean orderSuccessBeanBaseBaseResponse) {

                if (getView() != null) {
                    getView().dealOrderSuccess(orderSuccessBeanBaseBaseResponse);
                }
            }
        });
    }

    @Override
    public void doGetOrderGoods(String orderNo, HashMap<String, Object> params) {
        // Any status other than 1 toasts the server message and returns false.
        getModel().doGetOrderGoods(orderNo, params, new DFCallBack<RentGoodsDetailbean>() {
            @Override
            public void onStart(Request<RentGoodsDetailbean, ? extends Request> request) {

                if (getView() != null) {
                    getView().showProcess();
                }

            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().loginFail(errorResponese.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(RentGoodsDetailbean rentGoodsDetailbean) {
                // A null bean is dropped, so fillGoodsData never receives null.
                if (rentGoodsDetailbean != null && getView() != null) {
                    getView().fillGoodsData(rentGoodsDetailbean);
                }
            }
        });
    }

    @Override
    public void requestHealthTimeAuth(String token, HashMap<String, Object> params) {
        // With no model the request is skipped: no progress indicator is shown and no callback
        // runs.
        if (getModel() != null) {
            getModel().doRequestHealthTimeAuth(token, params, new DFCallBack<BaseResponse>() {
                @Override
                public void onStart(Request<BaseResponse, ? extends Request> request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    // One early return covers all three branches below, since each one uses the
                    // view.
                    if (getView() == null) {
                        return;
                    }
                    // parseStatus returns true here, so statuses are sorted in this method: 1 and
                    // 0 both go to showHealthTimeAuthResult with the status, so the view must tell
                    // them apart, and any other status only toasts.
                    if (baseResponse.getStatus() == 1) {
                        getView().showHealthTimeAuthResult(baseResponse.getStatus(), baseResponse.getMessage());
                    } else if (baseResponse.getStatus() == 0) {
                        getView().showHealthTimeAuthResult(baseResponse.getStatus(), baseResponse.getMessage());
                    } else {
                        getView().showToastMsg(baseResponse.getMessage());
                    }

                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().cacleProcess();
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        // Unlike the other two requests, errors here are toasted rather than sent
                        // to loginFail.
                        getView().showToastMsg(errorResponese.getMessage());
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Every response is accepted so that onSuccess can inspect the status itself.
                    return true;
                }
            });
        }
    }
}
