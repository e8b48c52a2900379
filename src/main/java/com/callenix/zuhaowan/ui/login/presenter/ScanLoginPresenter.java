/*
 * Handles two login requests through ScanLoginModel: confirming a scan login, and a fast login
 * that returns a string. doScanLogin uses a DFCallBack whose parseStatus reacts to the server
 * status directly. It toasts the message and, on status 1, also calls doScanLoginResult.
 * doFastLogin uses a MyDFCallBack that accepts every status and branches in onSuccess. Both show
 * the progress on start and hide it on finish, and every view call is null-checked.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.login.contract.ScanLoginContract;
import com.callenix.zuhaowan.ui.login.model.ScanLoginModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ScanLoginPresenter extends BasePresenter<ScanLoginModel, ScanLoginContract.View>
        implements ScanLoginContract.Presenter {

    public ScanLoginPresenter(ScanLoginContract.View view) {
        super(view);
    }

    @Override
    public ScanLoginModel createModel() {
        return new ScanLoginModel();
    }

    @Override
    public void doScanLogin(String url, HashMap<String, Object> joinParams) {
        // The callback is typed as Object because the view only receives a doScanLoginResult call
        // with no data.
        getModel().scanLogin(url, joinParams, new DFCallBack<Object>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (getView() != null)
                    getView().doScanLoginResult();
            }

            @Override
            public void onError(ErrorResponese response) {
                if (getView() != null) {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Both branches here return false. A status other than 1 only toasts the server
                // message. Status 1 toasts it and also calls doScanLoginResult from inside
                // parseStatus.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                } else if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                        getView().doScanLoginResult();
                    }
                    return false;
                } else {
                    return true;
                }
            }
        });
    }

    @Override
    public void doFastLogin(String url, HashMap<String, Object> joinParams) {

        getModel().fastLogin(url, joinParams, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // Every status is accepted here so that onSuccess can choose between the result
                // and the error path.
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Status 1 passes the string data to doFastLoginResult. Any other status calls
                // doFastLoginResultError, which does not receive the server message.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doFastLoginResult(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().doFastLoginResultError();
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // Transport errors go to showLoadFailMsg with the error's toString() text, not
                    // to doFastLoginResultError.
                    getView().showLoadFailMsg(errorResponese.toString());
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
