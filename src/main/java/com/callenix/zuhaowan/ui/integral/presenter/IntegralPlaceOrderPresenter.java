/*
 * Drives the place-order screen for a points-mall item with three requests on
 * IntegralPlaceOrderModel: doLoadData fetches the goods detail, loadAddressById fetches one
 * address, and placeOrder submits the order. Each passes its id and parameter map with a
 * DFCallBack that shows progress in onStart, hides it in onFinish, toasts the server message for
 * any status other than 1, and toasts the error message in onError. On success the payload goes to
 * showLoadData, renderAddressInfo or renderPlaceOrderResult respectively. The view type is
 * IntegralPlaceOrderActivity itself, not the contract View, so these calls bind to that activity
 * class.
 */
package com.callenix.zuhaowan.ui.integral.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.IntegralAddressBean;
import com.callenix.zuhaowan.bean.IntegralGoodsDescBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralPlaceOrderContract;
import com.callenix.zuhaowan.ui.integral.model.IntegralPlaceOrderModel;
import com.callenix.zuhaowan.ui.integral.view.IntegralPlaceOrderActivity;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class IntegralPlaceOrderPresenter extends BasePresenter<IntegralPlaceOrderModel, IntegralPlaceOrderActivity> implements IntegralPlaceOrderContract.Presenter {
    @Override
    public IntegralPlaceOrderModel createModel() {
        // Supplies the model type; all three requests reach it through getModel().
        return new IntegralPlaceOrderModel();
    }

    /**
     * The constructor takes the concrete activity, so no other view type can be paired with this
     * presenter.
     */
    public IntegralPlaceOrderPresenter(IntegralPlaceOrderActivity view) {
        super(view);
    }

    @Override
    public void doLoadData(String goodsId, HashMap<String, Object> subMap) {
        // If getModel() returns null the goods request is skipped and the view gets no progress or
        // result.
        if (getModel() != null) {
            getModel().doLoadData(goodsId, subMap, new DFCallBack<BaseResponse<IntegralGoodsDescBean>>() {
                @Override
                public void onStart(Request<BaseResponse<IntegralGoodsDescBean>, ? extends Request> request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse bean) {
                    // status 1 means success
                    switch (bean.getStatus()) {
                        // Status 1 is the only success value; any other, e.g. 0, toasts the
                        // response message and returns false.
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
                public void onSuccess(BaseResponse<IntegralGoodsDescBean> data) {
                    // A null response or a missing view ends the callback with no view call.
                    if (data == null) {
                        return;
                    }
                    if (getView() == null) {
                        return;
                    }
                    // The goods detail is unwrapped from BaseResponse via getData() before it
                    // reaches the view.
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

    /**
     * Submits the order for goodsId with the fields in subMap; as with the other requests, nothing
     * is sent when getModel() returns null.
     */
    @Override
    public void placeOrder(String goodsId, HashMap<String, Object> subMap) {
        if (getModel() != null) {
            // The reply payload is a String; onSuccess passes it unchanged to
            // renderPlaceOrderResult.
            getModel().placeOrder(goodsId, subMap, new DFCallBack<BaseResponse<String>>() {
                @Override
                public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse bean) {
                    // status 1 means success
                    switch (bean.getStatus()) {
                        // Same status rule: 1 passes, anything else toasts the server message and
                        // yields false.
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
                public void onSuccess(BaseResponse<String> data) {
                    if (data == null) {
                        return;
                    }
                    if (getView() == null) {
                        return;
                    }
                    // Only the wrapper is null-checked; its getData() string goes to the view as
                    // it is.
                    getView().renderPlaceOrderResult(data.getData());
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

    /**
     * Fetches the address for addressId with the same progress and toast handling as the goods
     * load; skipped when getModel() returns null.
     */
    @Override
    public void loadAddressById(String addressId, HashMap<String, Object> subMap) {
        if (getModel() != null) {
            getModel().loadAddressById(addressId, subMap, new DFCallBack<BaseResponse<IntegralAddressBean>>() {
                @Override
                public void onStart(Request<BaseResponse<IntegralAddressBean>, ? extends Request> request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse bean) {
                    // status 1 means success
                    switch (bean.getStatus()) {
                        // Status 1 passes; for any other value the response message is toasted and
                        // false returned.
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
                public void onSuccess(BaseResponse<IntegralAddressBean> data) {
                    if (data == null) {
                        return;
                    }
                    if (getView() == null) {
                        return;
                    }
                    // The unwrapped address bean goes to renderAddressInfo.
                    getView().renderAddressInfo(data.getData());
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showToastMsg(error.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    // All three requests show and hide the same progress indicator through
                    // showProgress and hideProgress.
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }
}
