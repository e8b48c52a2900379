/*
 * Runs QQ query and bind requests through a QQModel and reports their progress and outcome to the
 * QQ view. Each request brackets itself with onRequestStart and onRequestFinish instead of
 * showLoading and hideLoading. Each parseStatus rejects any status other than 1, but the two
 * requests report that differently: a query toasts the server message, while a bind routes it to
 * showQQError.
 */
package com.callenix.zuhaowan.ui.commercial.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.QQDataBean;
import com.callenix.zuhaowan.ui.commercial.contract.QQContract;
import com.callenix.zuhaowan.ui.commercial.contract.QQContract.QQView;
import com.callenix.zuhaowan.ui.commercial.model.QQModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class QQPresenterImpl extends BasePresenter implements QQContract.QQPresenter{

    public QQPresenterImpl(QQContract.QQView _view) {
        super(_view);
    }

    /**
     * Delegates to the overridable createQQModel; getModel() is cast back to QQModel in both
     * requests.
     */
    @Override
    protected IBaseModel createModel() {
        return createQQModel();
    }
    protected QQModel createQQModel(){
        return new QQModel();
    }

    /**
     * The callback is typed with QQDataBean itself, so onSuccess receives the data object rather
     * than a BaseResponse wrapper.
     */
    @Override
    public void queryQQ(HashMap<String, Object> params, String api) {
        ((QQModel) getModel()).postQQQuery(params, api, new DFCallBack<QQDataBean>() {
            @Override
            public void onSuccess(QQDataBean o) {
                QQDataBean qqDataBean=(QQDataBean) o;
                handleQQData(qqDataBean);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((QQView) getView()).onRequestStart();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // A status other than 1 toasts the server's message and returns false. For
                // example, status 0 with message m toasts m, while status 1 returns true with no
                // view call.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        ((QQView) getView()).showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            public void handleQQData(QQDataBean qqDataBean) {
                if (getView() != null) {
                    ((QQView) getView()).showQQData(qqDataBean);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                // Server or network failures reach the view as the error object's toString text.
                if (getView() != null) {
                    ((QQView) getView()).showQQError(error.toString());
                }
            }

            @Override
            public void onFinish() {
                // Ends the bracket opened by onRequestStart in onStart.
                if (getView() != null) {
                    ((QQView) getView()).onRequestFinish();
                }
            }
        });
    }

    /**
     * The callback is typed Object and onSuccess ignores the payload, so the view learns only that
     * the bind went through.
     */
    @Override
    public void bindQQ(Map<String, Object> params, String api) {
        ((QQModel) getModel()).postQQBind(params, api, new DFCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (getView() != null) {
                    ((QQView) getView()).onBindSuccess();
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((QQView) getView()).onRequestStart();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // A status other than 1 goes to showQQError rather than a toast, so rejected binds
                // and transport failures share the view's error path.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        ((QQView) getView()).showQQError(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese throwable) {

                // Transport failures pass the error's getMessage text, unlike queryQQ, which
                // passes toString.
                if (getView() != null) {
                    ((QQView) getView()).showQQError(throwable.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((QQView) getView()).onRequestFinish();
                }
            }
        });
    }
}
