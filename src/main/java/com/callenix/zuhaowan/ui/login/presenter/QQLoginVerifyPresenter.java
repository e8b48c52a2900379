/*
 * Asks the server through QQLoginVerifyModel whether a login needs extra verification, and reports
 * the outcome to the view. getNeedVerify hands the url and parameter map to the model along with a
 * callback. In that callback, onStart shows loading and parseStatus turns any status other than 1
 * into renderVerifyResult(0, null). onSuccess passes the LoginCheckBean to renderVerifyResult(1,
 * data), onError toasts the message and onFinish hides loading. Each callback checks getView() for
 * null first, so a view that is gone when the reply arrives is skipped.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.LoginCheckBean;
import com.callenix.zuhaowan.ui.login.contract.QQLoginVerifyContract;
import com.callenix.zuhaowan.ui.login.model.QQLoginVerifyModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class QQLoginVerifyPresenter extends BasePresenter<QQLoginVerifyModel, QQLoginVerifyContract.View> implements QQLoginVerifyContract.Presenter {
    public QQLoginVerifyPresenter(QQLoginVerifyContract.View view) {
        super(view);
    }

    @Override
    public QQLoginVerifyModel createModel() {
        return new QQLoginVerifyModel();
    }

    @Override
    public void getNeedVerify(String url, HashMap<String, Object> joinParams) {
        getModel().getNeedVerify(url, joinParams, new MyDFCallBack<LoginCheckBean>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 is the only accepted value. For example, status 0 or 2 renders result
                // code 0 with no data and makes parseStatus return false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().renderVerifyResult(0, null);
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(LoginCheckBean data) {
                if (getView() != null) {
                    // Result code 1 comes with the parsed bean, while the rejection in parseStatus
                    // sends code 0 with null, so the view has to cope with a null bean for code 0.
                    getView().renderVerifyResult(1, data);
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
