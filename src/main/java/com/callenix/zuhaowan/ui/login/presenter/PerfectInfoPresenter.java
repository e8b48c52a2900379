/*
 * Submits a profile-completion form through PrefectModel.postPrefect and reports the outcome to a
 * PasswordContract.View. parseStatus accepts every status, so the callback's handleResponse does
 * the branching. Status 1 saves the returned PrefectBean and calls onPrefectSuccess with a fixed
 * message, and any other status calls onPrefectFailed with the server message. Loading is shown in
 * onStart and hidden in onFinish. Transport errors reach onPrefectFailed as
 * errorResponese.toString().
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.PrefectBean;
import com.callenix.zuhaowan.ui.login.contract.PasswordContract;
import com.callenix.zuhaowan.ui.login.model.PrefectModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class PerfectInfoPresenter extends BasePresenter implements PasswordContract.Presenter {


    public PerfectInfoPresenter(PasswordContract.View mView) {
        super(mView);
    }

    protected PrefectModel newPerfectInfoModel() {
        return new PrefectModel();
    }

    @Override
    protected IBaseModel createModel() {
        return newPerfectInfoModel();
    }

    @Override
    public void submitPassword(String url, HashMap<String, Object> mapParams) {

        ((PrefectModel) getModel()).postPrefect(url, mapParams, new MyDFCallBack<BaseResponse<PrefectBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((PasswordContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((PasswordContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<PrefectBean> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<PrefectBean> jSONObject) {
                // The save only happens while a view is attached, so a reply arriving after the
                // view is gone does not store the PrefectBean.
                if (jSONObject.getStatus() == 1) {
                    if (getView() != null) {
                        ((PrefectModel) getModel()).saveUserInfo(jSONObject.getData());
                    }
                    ((PasswordContract.View) getView()).onPrefectSuccess("完善成功");
                } else {
                    if (getView() != null) {
                        ((PasswordContract.View) getView()).onPrefectFailed(jSONObject.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    ((PasswordContract.View) getView()).onPrefectFailed(errorResponese.toString());
                }
            }

            // Accepting every status passes non-1 replies on to handleResponse, which turns them
            // into onPrefectFailed.
            @Override
            public boolean parseStatus(BaseResponse result) {
                return true;
            }
        });
    }
}
