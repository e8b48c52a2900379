/*
 * Drives the rented-out account screen with two requests through RentOutAccountModel. Both
 * requests show progress in onStart, hide it in onFinish, and null-check the view before each use.
 * loadRentOutData filters by status in parseStatus and passes the parsed map to the view.
 * doFastReBind reads the status itself in onSuccess.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutAccountContract;
import com.callenix.zuhaowan.ui.leasemine.model.RentOutAccountModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class RentOutAccountPresenter extends BasePresenter<RentOutAccountModel, RentOutAccountContract.View>
        implements RentOutAccountContract.Presenter {

    public RentOutAccountPresenter(RentOutAccountContract.View rootView) {
        super(rootView);
    }

    @Override
    public RentOutAccountModel createModel() {
        return new RentOutAccountModel();
    }

    @Override
    public void loadRentOutData(HashMap<String, Object> param, String url) {
        // The body is parsed into a map of strings, which onSuccess passes to the view as it is.
        getModel().loadRentOutData(param, url, new DFCallBack<Map<String, String>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only status 1 returns true. Any other status shows the server message as a toast
                // and returns false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }

                    return false;
                }

                return true;
            }

            @Override
            public void onSuccess(Map<String, String> mapResponseResponse) {
                //请求完成
                if (getView() != null) {
                    // The map goes to the view's loadRentOutData unchanged.
                    getView().loadRentOutData(mapResponseResponse);
                }
            }

            //请求失败
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    // Failures are shown with the error's getMessage() text.
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public void doFastReBind(HashMap<String, Object> param, String url) {
        // Reuses the model's loadRentOutData but expects a string response. Status 1 sends the
        // message to getFastReBind, and any other status shows it through showLoadFailMsg.
        getModel().loadRentOutData(param, url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> map) {
                if (getView() != null) {
                    if (map.getStatus() == 1) {
                        getView().getFastReBind(map.getMessage());
                    } else {
                        getView().showLoadFailMsg(map.getMessage());
                    }
                }
            }

            //请求失败
            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // The whole error object is turned into text with toString(), unlike the
                    // getMessage() used above.
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }
}
