/*
 * Sends an edit of the user's own information through CircleSettingModel and reports the outcome
 * to the contract's View. A MyDFCallBack shows progress when the request starts and hides it when
 * it finishes. A response with status 1 delivers its data, and any error or other status shows a
 * failure message. Every View call is skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.contract.CircleSettingContract;
import com.callenix.zuhaowan.ui.circle.model.CircleSettingModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class CircleSettingPresenter extends BasePresenter<CircleSettingModel,CircleSettingContract.View> implements CircleSettingContract.Presenter {

    public CircleSettingPresenter(CircleSettingContract.View view) {
        super(view);
    }

    @Override
    public CircleSettingModel createModel() {
        // Returns a new CircleSettingModel on each call.
        return new CircleSettingModel();
    }

    @Override
    public void doEditMyMsg(String url, Map<String, Object> params) {
        // The url and params are handed to the model unchanged.
        getModel().doEditMyMsg(url, params,new MyDFCallBack<BaseResponse<String>>(){
            @Override
            public void onStart(Request request) {
                // super.onStart runs before the progress indicator is shown, so the base
                // callback's own start handling comes first.
                super.onStart(request);
                if (getView()!=null){
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                // super.onFinish runs before the indicator is hidden.
                super.onFinish();
                if (getView()!=null){
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView()!=null){
                    // Transport or parse failures reach the View as the error's toString() text.
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> baseBean) {
                Log.e("更新信息:",baseBean.toString());
                // Only status 1 counts as success. For example, status 1 passes getData() to
                // doEditMyMsgResult, while status 0 or any other value shows getMessage() through
                // showLoadFailMsg.
                if (baseBean.getStatus()==1){
                    if (getView()!=null){
                        getView().doEditMyMsgResult(baseBean.getData());
                    }
                }else{
                    if (getView()!=null){
                        getView().showLoadFailMsg(baseBean.getMessage());
                    }
                }
            }
        });
    }
}
