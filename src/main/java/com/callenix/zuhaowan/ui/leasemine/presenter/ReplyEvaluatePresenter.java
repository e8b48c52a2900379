/*
 * Sends a reply to an evaluation through the model and reports the outcome to the view, showing
 * progress while the request runs. parseStatus handles both outcomes itself. Status 1 toasts the
 * server message and passes that same text to loadReplyEvaluateData, any other status only toasts
 * it, and both branches return false.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.leasemine.contract.ReplyEvaluateContract;
import com.callenix.zuhaowan.ui.leasemine.model.ReplyEvaluatemodel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ReplyEvaluatePresenter extends BasePresenter<ReplyEvaluatemodel, ReplyEvaluateContract.View>
        implements ReplyEvaluateContract.Presenter {
    public ReplyEvaluatePresenter(ReplyEvaluateContract.View mRootView) {
        super(mRootView);
    }

    @Override
    public ReplyEvaluatemodel createModel() {
        return new ReplyEvaluatemodel();
    }


    @Override
    public void doReplyEvaluateData(HashMap<String, Object> hashMap, String url) {
        // As in the detail presenter, the model takes the URL first and then the map.
        getModel().doReplyEvaluateData(url, hashMap, new DFCallBack<String>() {
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    // Transport errors show the error's message, not its toString() as in the
                    // IM-status call.
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse BaseResponse) {
                if (BaseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(BaseResponse.getMessage());
                    }
                    return false;
                } else if (BaseResponse.getStatus() == 1) {
                    // success is handled here; onSuccess is never reached
                    if (getView() != null) {
                        getView().showToastMsg(BaseResponse.getMessage());
                        // The view receives the server's message text as the reply result, not a
                        // parsed body.
                        getView().loadReplyEvaluateData(BaseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().loadReplyEvaluateData(s);
                }
            }
        });
    }
}
