/*
 * Sends action requests through MineActionModel, with requestData posting through postAction and
 * submitData through postRequest. Each call gets its own callback that runs the superclass hooks,
 * toggles the loading indicator and branches on status 1. Both send any other status to
 * showFailure with the server message. They differ only in the success method, showSuccess or
 * showSubmitSuccess, so the view can tell which of the two requests completed.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mine.contract.MineActionContract;
import com.callenix.zuhaowan.ui.mine.model.MineActionModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class SimpleRequestPresenter extends BasePresenter<MineActionModel, MineActionContract.MineActionView> implements MineActionContract.MineActionPresenter {


    public SimpleRequestPresenter(MineActionContract.MineActionView view) {
        super(view);
    }

    /**
     * Delegates to newModel, so overriding newModel alone swaps the MineActionModel used by both
     * requests.
     */
    @Override
    protected MineActionModel createModel() {
        return newModel();
    }

    protected MineActionModel newModel() {
        return new MineActionModel();
    }

    @Override
    public void requestData(String url, Map<String, Object> param) {
        // Posts through postAction, and on status 1 the server message goes to showSuccess.
        getModel().postAction(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                handleResult(o);
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            // Reads result.getStatus() before any view check, so result must be non-null. For
            // example, status 1 calls showSuccess(message), and status 0 calls
            // showFailure(message).
            public void handleResult(BaseResponse<String> result) {
                if (result.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showSuccess(result.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showFailure(result.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void submitData(String url, Map<String, Object> param) {
        // Posts through postRequest, a different model method from requestData.
        getModel().postRequest(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                handleResult(o);
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            // Status 1 goes to showSubmitSuccess rather than showSuccess, and only the message is
            // passed on while the data string is ignored.
            public void handleResult(BaseResponse<String> result) {
                if (result.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showSubmitSuccess(result.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showFailure(result.getMessage());
                    }
                }
            }
        });
    }


}
