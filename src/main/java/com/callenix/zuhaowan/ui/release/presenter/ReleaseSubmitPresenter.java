/*
 * Posts a form to a given URL through a SimpleModel and reports the outcome to a SimpleContract
 * view. The callback passed to postForm shows a loading indicator when the request starts and
 * hides it when it finishes. It passes the response message to the view, and errors go to
 * showMessage as their string form.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.release.contract.SimpleContract;
import com.callenix.zuhaowan.ui.release.model.SimpleModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

/**
 * @context 业务逻辑处理
 */
public class ReleaseSubmitPresenter extends BasePresenter implements SimpleContract.Presenter {
    public ReleaseSubmitPresenter(SimpleContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createReleaseSubmitModel();
    }

    /**
     * submitForm casts getModel() to SimpleModel, so the model in use must be of that type for the
     * cast to succeed.
     */
    protected SimpleModel createReleaseSubmitModel() {
        return new SimpleModel();
    }

    /**
     * url and params are passed to postForm unchanged. The response is read as a BaseResponse
     * wrapping a String.
     */
    @Override
    public void submitForm(String url, Map<String, Object> params) {
        ((SimpleModel) getModel()).postForm(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> object) {
                handleSubmitResult(object);
            }

            @Override
            public void onStart(Request request) {
                ((SimpleContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((SimpleContract.View) getView()).hideLoading();
            }

            // Errors go through showMessage with the error object's string form, not through the
            // status check below.
            @Override
            public void onError(ErrorResponese errorResponese) {
                ((SimpleContract.View) getView()).showMessage(errorResponese.toString());
            }

            // Both branches display the server's message. Only which view method is called depends
            // on whether the status equals 1.
            public void handleSubmitResult(BaseResponse<String> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    ((SimpleContract.View) getView()).showError(baseResponse.getMessage());
                } else {
                    ((SimpleContract.View) getView()).showMessage(baseResponse.getMessage());
                }
            }
        });
    }
}
