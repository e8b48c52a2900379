/*
 * Sends a switch-change request through the model and reports the outcome to the view. It shows a
 * progress indicator while the request runs. Its success branch matches doChangeSwitch in
 * SettingPresenter, but it uses showProgress and hideProgress instead of the loading calls, and it
 * reports failures through showLoadFailMsg instead of doChangeSwitchFailed.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mine.contract.SwitchContract;
import com.callenix.zuhaowan.ui.mine.model.SwitchModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class SwitchPresenter extends BasePresenter<SwitchModel, SwitchContract.View> implements
        SwitchContract.Presenter {



    public SwitchPresenter(SwitchContract.View view) {
        super(view);
    }

    @Override
    public SwitchModel createModel() {
        return new SwitchModel();
    }

    @Override
    public void doChangeSwitch(String httpUrl, Map<String, Object> map) {
        getModel().doChangeSwitch(httpUrl, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                // The base onStart runs before progress is shown. onFinish runs its base handler
                // before hiding the progress indicator.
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
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Status 1 passes the server message to the view as the result; for example,
                // status 0 shows that message as a failure instead.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doChangeSwitchResult(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
            }
        });
    }
}
