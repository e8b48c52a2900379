/*
 * Drives the two steps of code verification, requesting a code and then submitting it, each
 * through VerifyCodeModel with its own callback. Both callbacks show loading on start, hide it on
 * finish and toast the error message on failure. The outcome is decided inside parseStatus rather
 * than onSuccess: status 1 counts as success, and anything else shows the server message. View
 * calls are guarded because getView() can be null.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.login.contract.VerifyCodeContract;
import com.callenix.zuhaowan.ui.login.model.VerifyCodeModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class VerifyCodePresenter extends BasePresenter<VerifyCodeModel, VerifyCodeContract.View> implements VerifyCodeContract.Presenter {

    public VerifyCodePresenter(VerifyCodeContract.View view) {
        super(view);
    }

    @Override
    public VerifyCodeModel createModel() {
        return new VerifyCodeModel();
    }

    @Override
    public void getCode(String url, HashMap<String, Object> params) {
        getModel().getCode(url, params, new DFCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {

            }

            // For a non-1 status, the server message is toasted and false is returned to
            // DFCallBack. For status 1, a fixed sent notice is toasted, getCodeSuccess is called
            // and true is returned.
            @Override
            public boolean parseStatus(BaseResponse response) {

                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                if (getView() != null) {
                    getView().showToastMsg("验证码已发送");
                    getView().getCodeSuccess();
                }
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            // Transport errors use ErrorResponese.getMessage(), so the toast text comes from the
            // error object rather than from a server status.
            @Override
            public void onError(ErrorResponese response) {

                if (getView() != null) {
                    getView().showToastMsg(response.getMessage());
                }

            }

            // Closes the loading indicator opened in onStart.
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }

            }
        });
    }

    @Override
    public void verify(String url, HashMap<String, Object> params) {
        getModel().verify(url, params, new DFCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {

            }

            // Unlike getCode, this returns true for both outcomes; the status only picks between
            // toasting the server message and calling verifySuccess.
            @Override
            public boolean parseStatus(BaseResponse response) {

                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }

                } else {
                    if (getView() != null) {
                        getView().verifySuccess();
                    }
                }
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onError(ErrorResponese response) {
                if (getView() != null) {
                    getView().showToastMsg(response.getMessage());
                }


            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }

            }
        });

    }
}
