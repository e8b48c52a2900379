/*
 * Sends a feedback request through FeedbackModel and turns its outcome into view calls. A progress
 * indicator is shown when the request starts and hidden when it finishes. A status-1 response
 * passes its data to the view; any other status, or a network error, shows a failure message
 * instead. The model comes from createModel and is reached through getModel(), and every callback
 * checks getView() for null before touching the view.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.contract.FeedbackContract;
import com.callenix.zuhaowan.ui.circle.model.FeedbackModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class FeedbckPresenter extends BasePresenter<FeedbackModel,FeedbackContract.View> implements FeedbackContract.Presenter{

    public FeedbckPresenter(FeedbackContract.View view){
        super(view);
    }

    @Override
    public FeedbackModel createModel() {
        return new FeedbackModel();
    }

    @Override
    public void doFeedback(String url, Map<String, Object> param) {
        // The request goes through the model's doEditMyMsg with the caller's url and param.
        // onStart and onFinish call super first, so the base callback's own handling runs before
        // the view is updated.
        getModel().doEditMyMsg(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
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
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                Log.e("更新信息:", stringBaseResponse.toString());

                // Only status 1 counts as success. Any other value, for example 0, sends the
                // server's message to showLoadFailMsg instead of passing getData() on.
                if (stringBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doFeedbackResult(stringBaseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(stringBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }
}
