/*
 * Loads pages of time-limited shelf entries for a list screen and checks real-name verification
 * for a mobile number. Each request goes to a HornManageModel, and its callbacks are routed back
 * to the view. Refresh and load-more send the caller's url and params through the same model call.
 * They differ only in whether the list goes to doRefreshListResult or doLoadMoreListResult. Every
 * callback checks getView() for null first, so a response that arrives after the view is gone
 * changes nothing on screen.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.TimeLimitShelfBean;
import com.callenix.zuhaowan.ui.adserve.contract.ShelvesLimittimeManageContract;
import com.callenix.zuhaowan.ui.adserve.model.HornManageModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShelvesLimittimeManagePresenter extends BasePresenter<HornManageModel, ShelvesLimittimeManageContract.View>
        implements ShelvesLimittimeManageContract.Presenter {
    public ShelvesLimittimeManagePresenter(ShelvesLimittimeManageContract.View view) {
        super(view);
    }

    @Override
    public HornManageModel createModel() {
        // Each presenter builds its own model here, and every request method below reaches it only
        // through getModel and does nothing when that returns null.
        return new HornManageModel();
    }

    @Override
    public void doRefreshShelvesList(String url, Map<String, Object> params) {
        // With no model the request is skipped without any callback, so the view receives neither
        // a list nor a failure message.
        if (getModel() != null) {
            getModel().doHornListResult(url, params, new DFCallBack<List<TimeLimitShelfBean>>() {

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Only status 1 is accepted for list calls; any other status shows the
                    // server's message as a load failure and returns false instead of accepting
                    // the response.
                    if (response.getStatus() == 1) {
                        return true;
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                        return false;
                    }
                }

                @Override
                public void onSuccess(List<TimeLimitShelfBean> result) {
                    // result.toString() runs before the null check on the view, so the list is
                    // logged even when no view is attached.
                    Log.e("更新信息:", result.toString());
                    if (getView() != null) {
                        // Replaces the screen's list, whereas doLoadMoreShelvesList hands the same
                        // element type to doLoadMoreListResult.
                        getView().doRefreshListResult(result);
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        // Request errors use the same showLoadFailMsg path as a non-1 status, so
                        // the view gets one kind of failure message for both cases.
                        getView().showLoadFailMsg(error.getMessage());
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

    @Override
    public void doLoadMoreShelvesList(String url, Map<String, Object> params) {
        if (getModel() != null) {
            getModel().doHornListResult(url, params, new DFCallBack<List<TimeLimitShelfBean>>() {

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (response.getStatus() == 1) {
                        return true;
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                        return false;
                    }
                }

                @Override
                public void onSuccess(List<TimeLimitShelfBean> result) {
                    Log.e("更新信息:", result.toString());
                    if (getView() != null) {
                        getView().doLoadMoreListResult(result);
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(error.getMessage());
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

    @Override
    public void loadVerifyRealName(String mobile, HashMap<String, Object> verMap) {
        if(getModel()!=null){

            // The model takes the map before the mobile number, which is the reverse of this
            // method's parameter order.
            getModel().loadVerifyRealName(verMap, mobile, new DFCallBack<Map<String, String>>() {
                @Override
                public void onStart(Request request) {
                    if(getView()!=null){
                        // Uses showLoading and hideLoading, not the progress calls the list
                        // requests use, so the two indicators are driven separately.
                        getView().showLoading();
                    }
                }

                // A status of 1 means the real name is already verified; anything else goes on to onSuccess
                @Override
                public boolean parseStatus(BaseResponse response) {
                    if(response.getStatus()==1){
                        if(getView()!=null){
                            getView().verifyRealNameSuccess();
                        }
                        return false;
                    }else{
                        return true;
                    }
                }

                @Override
                public void onSuccess(Map<String, String> result) {
                    if(getView()!=null){
                        // The map carries strings, so status and modify_authname go through
                        // Integer.parseInt. For example "2" becomes 2, while a missing key or a
                        // non-numeric value throws NumberFormatException here.
                        getView().verifyRealNameFail(Integer.parseInt(result.get("status")),result.get("message"),Integer.parseInt(result.get("modify_authname")));

                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if(getView()!=null){
                        // Shows error.toString() rather than getMessage() as the list callbacks
                        // do, so the text shown may differ in form.
                        getView().showToastMsg(error.toString());
                    }
                }

                @Override
                public void onFinish() {
                    if(getView()!=null){
                        getView().hideLoading();
                    }
                }
            });
        }
    }

}
