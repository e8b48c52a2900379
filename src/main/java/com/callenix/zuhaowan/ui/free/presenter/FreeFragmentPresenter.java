/*
 * Backs the free fragment with two independent requests: loadTopData fetches invite data for the
 * top area and loadGameAccount fetches game-account data. Both leave onStart, onError and onFinish
 * empty, so no progress is shown and failures stay silent. Each renders only when status is 1; any
 * other status is dropped without telling the view. Neither method depends on the other's result,
 * so they can run in either order.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FreeGameBean;
import com.callenix.zuhaowan.bean.FreeInviteBean;
import com.callenix.zuhaowan.ui.free.contract.FreeFragmentContract;
import com.callenix.zuhaowan.ui.free.model.FreeFragmentModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class FreeFragmentPresenter extends BasePresenter<FreeFragmentModel, FreeFragmentContract.View> implements FreeFragmentContract.Presenter {
    public FreeFragmentPresenter(FreeFragmentContract.View view) {
        super(view);
    }

    @Override
    public FreeFragmentModel createModel() {
        return new FreeFragmentModel();
    }

    @Override
    public void loadTopData(HashMap<String, Object> params, String url) {
        // This callback does not override parseStatus, unlike the one in loadGameAccount, so its
        // status handling before onSuccess follows MyDFCallBack's own parseStatus.
        getModel().loadTopData(params, url, new MyDFCallBack<BaseResponse<FreeInviteBean>>() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onError(ErrorResponese response) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BaseResponse<FreeInviteBean> response) {
                if (response.getStatus()== 1){
                    getView().renderTopArea(response.getData());
                }
            }
        });
    }

    @Override
    public void loadGameAccount(HashMap<String, Object> params, String url) {
        getModel().loadGameAccount(params, url, new MyDFCallBack<BaseResponse<FreeGameBean>>() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onError(ErrorResponese response) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BaseResponse<FreeGameBean> response) {
                // A status of 0, for instance, leaves renderGameAccount uncalled and the view
                // unchanged; getView() is used here without a null check.
                if (response.getStatus()== 1){
                    getView().renderGameAccount(response.getData());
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
