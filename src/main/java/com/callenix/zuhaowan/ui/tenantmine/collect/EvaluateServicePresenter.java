/*
 * Sends a service evaluation reply and reports the outcome to the view. The CollectInfoModel from
 * createModel receives the body map and url through loadInfoList, with a raw BaseResponse
 * callback. onStart shows loading, parseStatus filters out statuses other than 1, and onReply and
 * onError report the result. onFinish is empty, so the loading state is closed only where
 * parseStatus or onReply close it.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.tenantmine.contract.ReplyContract;
import com.callenix.zuhaowan.ui.tenantmine.model.CollectInfoModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * function : 服务评价
 */
public class EvaluateServicePresenter extends BasePresenter<CollectInfoModel, ReplyContract.View> implements ReplyContract.Presenter {
    @Override
    protected CollectInfoModel createModel() {
        return createInfoModel();
    }

    /**
     * Protected factory used by createModel; a subclass can return another CollectInfoModel here.
     */
    protected CollectInfoModel createInfoModel() {
        return new CollectInfoModel();
    }


    public EvaluateServicePresenter(ReplyContract.View view) {
        super(view);
    }


    @Override
    public void sendReply(HashMap<String, Object> body, String url) {
        getModel().loadInfoList(body, url, new DFCallBack<BaseResponse>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().onStartLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Any status other than 1 shows the message and also ends loading here, because
                // onFinish does nothing. Then false is returned.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                        getView().onFinishLoading();
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(BaseResponse response) {
                onReply(response);
            }

            public void onReply(BaseResponse response) {
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showReplyError(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        // This branch ends loading with hideLoading before showing the server
                        // message.
                        getView().hideLoading();
                        getView().showToastMsg(response.getMessage());
                    }
                }

            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // Network or parse failures go to showReplyToast, using the ErrorResponese's
                    // toString form.
                    getView().showReplyToast(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
            }
        });

    }
}
