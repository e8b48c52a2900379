/*
 * Presents two login-binding requests, each sent through BindModel with a DFCallBack that shows
 * the view's progress indicator on start and hides it on finish. bind expects a list of bind info
 * back: status 1 passes parseStatus, while any other status is shown as a toast and rejected.
 * getCode requests a verification code and does all of its branching inside parseStatus. Every
 * callback checks getView() for null first, since the view may have been detached while a request
 * was in flight.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.BindInfoBean;
import com.callenix.zuhaowan.ui.login.contract.BindContract;
import com.callenix.zuhaowan.ui.login.model.BindModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class BindPresenter extends BasePresenter<BindModel, BindContract.View> implements BindContract.Presenter {


    public BindPresenter(BindContract.View view) {
        super(view);
    }

    @Override
    public BindModel createModel() {
        return new BindModel();
    }

    @Override
    public void bind(String url, HashMap<String, Object> params) {
        getModel().bind(url, params, new DFCallBack<List<BindInfoBean>>() {
            @Override
            public void onStart(Request<List<BindInfoBean>, ? extends Request> request) {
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
            public boolean parseStatus(BaseResponse response) {
                // Only status 1 is accepted. Any other value, for example status 0 with a server
                // message, shows that message as a toast and returns false, which rejects the
                // response.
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
            public void onSuccess(List<BindInfoBean> response) {
                // A null list is dropped rather than forwarded, so bindSuccess is only called here
                // with a non-null list.
                if (response != null) {
                    if (getView() != null) {
                        getView().bindSuccess(response);
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // Transport failures are reported through the same toast channel as
                    // server-side status failures, using the error's message.
                    getView().showToastMsg(error.getMessage());

                }
            }
        });
    }

    @Override
    public void getCode(String url, HashMap<String, Object> params) {
        getModel().getCode(url, params, new DFCallBack<Object>() {
            @Override
            public void onStart(Request<Object, ? extends Request> request) {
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
            public boolean parseStatus(BaseResponse response) {
                // Status -2 is checked before 1. Both of those branches act on the view here and
                // return false. Every other status, for example 3, shows the server message as a
                // toast and returns true. Status -2 sends the view to the registration-bind flow,
                // and status 1 reports the code as sent and also shows the server message.
                if (response.getStatus() == -2) {
                    if (getView() != null) {
                        getView().getRegBind();
                    }
                    return false;
                } else if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().getCodeSuccess();
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return true;
                }

            }

            // The payload is not used; every reaction to this request happens in parseStatus or
            // onError.
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showToastMsg(error.getMessage());

                }
            }
        });
    }
}
