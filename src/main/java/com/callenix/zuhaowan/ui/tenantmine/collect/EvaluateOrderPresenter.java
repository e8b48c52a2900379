/*
 * Requests the evaluation options for an order and pushes the selected user list to the view.
 * createModel yields a ComplainDetailModel, whose loadComplainDetail gets the body map and url.
 * The callback is typed on a BaseResponse nested inside another BaseResponse, so the inner status
 * is checked in onOptions and not in parseStatus. Loading starts with showLoading and ends with
 * onFinishLoading, and errors appear as a toast of the error message.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.EvaluateOrderBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.SelectionContract;
import com.callenix.zuhaowan.ui.tenantmine.model.ComplainDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * function : 评价标签
 */
public class EvaluateOrderPresenter extends BasePresenter<ComplainDetailModel, SelectionContract.View> implements SelectionContract.Presenter {
    @Override
    protected ComplainDetailModel createModel() {
        return createDetailModel();
    }

    /**
     * Protected factory behind createModel; overriding it changes the model that loadOptions
     * calls.
     */
    protected ComplainDetailModel createDetailModel() {
        return new ComplainDetailModel();
    }


    public EvaluateOrderPresenter(SelectionContract.View view) {
        super(view);
    }

    @Override
    public void loadOptions(HashMap<String, Object> body, String url) {
        getModel().loadComplainDetail(body, url, new DFCallBack<BaseResponse<EvaluateOrderBean>>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<BaseResponse<EvaluateOrderBean>> response) {
                // Every outer response is accepted unchanged; the status that matters is read from
                // the inner BaseResponse in onOptions.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<EvaluateOrderBean> evaluateOrderBeanBaseResponse) {
                onOptions(evaluateOrderBeanBaseResponse);
            }


            public void onOptions(BaseResponse<EvaluateOrderBean> listBaseResponse) {
                // Status 1 shows the server message and then passes getData().getUser_zhs() to
                // showSelected, so a status-1 reply must carry a data object. Any other status,
                // for example 0, only shows the message.
                if (listBaseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(listBaseResponse.getMessage());
                    }
                } else if (listBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(listBaseResponse.getMessage());
                        getView().showSelected(listBaseResponse.getData().getUser_zhs());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showToastMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().onFinishLoading();
                }

            }

        });
    }
}
