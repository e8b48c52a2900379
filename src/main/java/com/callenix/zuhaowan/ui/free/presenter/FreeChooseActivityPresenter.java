/*
 * Loads free-game data for the choose screen through the model and hands the result or a failure
 * message to the view. parseStatus accepts every response, so onSuccess decides: status 1 passes
 * getData() to loadFreeData, and any other status sends the server message to loadFailMsg, the
 * same view method that network errors reach through onError. None of the callbacks checks
 * getView() for null, so the view must stay attached until the request finishes.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FreeGameBean;
import com.callenix.zuhaowan.ui.free.contract.FreeChooseActivityContract;
import com.callenix.zuhaowan.ui.free.model.FreeChooseActivityModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class FreeChooseActivityPresenter extends BasePresenter<FreeChooseActivityModel, FreeChooseActivityContract.View> implements FreeChooseActivityContract.Presenter {
    public FreeChooseActivityPresenter(FreeChooseActivityContract.View view) {
        super(view);
    }

    @Override
    public FreeChooseActivityModel createModel() {
        return new FreeChooseActivityModel();
    }

    @Override
    public void loadDatafree(HashMap<String, Object> params, String url) {
        getModel().loadFreeGameData(params, url, new MyDFCallBack<BaseResponse<FreeGameBean>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onError(ErrorResponese response) {
                getView().loadFailMsg(response.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<FreeGameBean> response) {
                // For example, status 0 goes to loadFailMsg with response.getMessage(), and
                // loadFreeData is not called.
                if (response.getStatus() == 1){
                    getView().loadFreeData(response.getData());
                }else {
                    getView().loadFailMsg(response.getMessage());
                }
            }

            // status is checked in onSuccess
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }
}
