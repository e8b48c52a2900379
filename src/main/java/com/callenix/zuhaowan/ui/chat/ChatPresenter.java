/*
 * Cancels a complaint through the model and reports the result to the view. A progress indicator
 * is shown when the request starts and hidden when it finishes. The server status in the response
 * picks the outcome: a toast, a failure callback, or a toast plus a success callback. A transport
 * error goes to the failure callback as text.
 */
package com.callenix.zuhaowan.ui.chat;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ChatPresenter extends BasePresenter<ChatModel, ChatContract.View> implements ChatContract.Presenter {

    public ChatPresenter(ChatContract.View view) {
        super(view);
    }

    @Override
    public ChatModel createModel() {
        return new ChatModel();
    }

    @Override
    public void cancelComplain(String complain_id, HashMap<String, Object> params) {
        // The complaint id and the params map are both handed to the model's request; what it
        // sends is decided there.
        getModel().postRequest(params, complain_id, new DFCallBack<Object>() {

            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(ErrorResponese error) {
                // getView() can return null, so every view call here except the one in onStart is
                // guarded.
                if (getView() != null) {
                    getView().cancelCmplaintsFail(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<Object, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus() == 0) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                } else if (baseResponse.getStatus() == -4) {
                    if (getView() != null)
                        getView().cancelCmplaintsFail(baseResponse.getMessage());
                    return false;
                } else if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                        getView().cancelCmplaintsSuccess(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }
        });
    }
}
