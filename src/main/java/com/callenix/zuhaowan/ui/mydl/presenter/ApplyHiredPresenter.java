/*
 * Submits an application for a game and reports the outcome to a view. doApplyHired passes the
 * game id and a parameter map to the model with a callback. The callback shows progress on start,
 * hides it on finish, and turns the response into one of two view messages. The view, read through
 * getView() in each callback, is the only shared state.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mydl.contract.ApplyHiredContract;
import com.callenix.zuhaowan.ui.mydl.model.ApplyHiredModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class ApplyHiredPresenter extends BasePresenter<ApplyHiredModel, ApplyHiredContract.View> implements ApplyHiredContract.Presenter {
    public ApplyHiredPresenter(ApplyHiredContract.View view) {
        super(view);
    }

    @Override
    public ApplyHiredModel createModel() {
        return new ApplyHiredModel();
    }

    @Override
    public void doApplyHired(String gameId, Map<String, Object> params) {
        // The response's data string is never read, so only its status and message matter here.
        getModel().doApplyHired(gameId, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                // Each view call is guarded because the view can be null by the time the callback
                // runs.
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // On status 1 the server message, not the data, goes to doApplyHiredResult. Status
                // 0, for example, sends the same getMessage() text to showLoadFailMsg instead.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doApplyHiredResult(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    // String.valueOf yields the text "null" for a null error object rather than
                    // throwing, and otherwise uses its toString.
                    getView().showLoadFailMsg(String.valueOf(responese));
                }
            }
        });
    }
}
