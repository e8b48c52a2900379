/*
 * Fetches one GameInfo, wrapped in a BaseResponse, through FastSettingModel and reports the result
 * to the view. This callback has no parseStatus hook, so the status is judged inside onSuccess.
 * Status 1 passes the data to loadGameInfo, and any other status shows the server message.
 * Transport errors show the error object's toString() text.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.GameInfo;
import com.callenix.zuhaowan.ui.release.contract.FastSettingContract;
import com.callenix.zuhaowan.ui.release.model.FastSettingModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class FastSettingPresenter extends BasePresenter<FastSettingModel, FastSettingContract.View> implements FastSettingContract.Presenter {
    public FastSettingPresenter(FastSettingContract.View rootView) {
        super(rootView);
    }

    @Override
    public FastSettingModel createModel() {
        return new FastSettingModel();
    }

    @Override
    public void getDataInfo(String url, Map<String, Object> params) {
        getModel().loadData(url, params, new MyDFCallBack<BaseResponse<GameInfo>>() {
            @Override
            public void onStart(Request request) {
                // getView() is dereferenced without a null check here and in every other callback
                // method, so it must return a view for the whole request.
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }


            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().showLoadFailMsg(errorResponese.toString());
            }

            @Override
            public void onSuccess(BaseResponse<GameInfo> data) {
                // For example, status 0 with some message shows that message, and loadGameInfo is
                // not called.
                if (data.getStatus()== 1){
                    getView().loadGameInfo(data.getData());
                }else {
                    getView().showLoadFailMsg(data.getMessage());
                }
            }
        });
    }
}
