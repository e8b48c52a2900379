/*
 * Requests the order list through BuyNoModel and passes it to the view. getData sends the raw map
 * to orderList, and onStart and onFinish toggle the progress indicator. parseStatus rejects any
 * status other than 1 after showing its message through showLoadFailMsg, and onSuccess hands the
 * List of OrderBean to getDataResult. Transport errors reach the same showLoadFailMsg path.
 */
package com.callenix.zuhaowan.buyno.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.buyno.bean.OrderBean;
import com.callenix.zuhaowan.buyno.contract.OrderListContract;
import com.callenix.zuhaowan.buyno.model.BuyNoModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * 描述:订单列表
 */
public class OrderListPresenter extends BasePresenter<BuyNoModel, OrderListContract.V> implements OrderListContract.P {

    public OrderListPresenter(OrderListContract.V view) {
        super(view);
    }


    @Override
    public void getData(HashMap map) {
        // If getModel() returns null, no request is made, so the view gets neither a progress
        // indicator nor a result.
        if (getModel() != null) {
            getModel().orderList(map, new MyDFCallBack<List<OrderBean>>() {
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // A status other than 1 is reported and rejected here; status 1 still has to
                    // pass the base class check in the return below.
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                        return false;
                    }
                    return super.parseStatus(response);
                }

                @Override
                public void onSuccess(List<OrderBean> bean) {
                    if (getView() != null) {
                        getView().getDataResult(bean);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        // Uses the error's getMessage(), so both failure paths hand
                        // showLoadFailMsg a plain message string.
                        getView().showLoadFailMsg(responese.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public BuyNoModel createModel() {
        return new BuyNoModel();
    }
}
