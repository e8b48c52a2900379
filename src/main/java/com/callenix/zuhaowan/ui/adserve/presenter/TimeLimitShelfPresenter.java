/*
 * Presenter for the time-limit shelf screen, backed by HornModel. requestData and submitData both
 * call requestHornList with a callback for a list of TimeLimitShelfBean, and differ only in where
 * the list goes: showShelfList for requestData and showPurchasedShelves for submitData. fetchData
 * goes through requestHornMap and reports the result map through showResult. Status and network
 * failures reach the view through onActionFailed, and every view call is preceded by a null check
 * on getView().
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.TimeLimitShelfBean;
import com.callenix.zuhaowan.ui.adserve.contract.TimeLimitShelfContract;
import com.callenix.zuhaowan.ui.adserve.model.HornModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeLimitShelfPresenter extends BasePresenter implements TimeLimitShelfContract.Presenter {

    /**
     * Passes the view to BasePresenter; hooks read it back through getView() and cast it to
     * TimeLimitShelfContract.View.
     */
    public TimeLimitShelfPresenter(TimeLimitShelfContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    /**
     * Overridable factory; its result must be a HornModel, since every request casts getModel() to
     * HornModel.
     */
    protected HornModel newModel() {
        return new HornModel();
    }

    @Override
    public void requestData(String url, Map<String, Object> params) {
        // Sends nothing when there is no model.
        if(getModel() != null) {
            ((HornModel) getModel()).requestHornList(url, params, new DFCallBack<List<TimeLimitShelfBean>>() {
                @Override
                public void onSuccess(List<TimeLimitShelfBean> o) {
                    handleShelfList(o);
                }

                @Override
                public void onStart(Request request) {
                    if(getView() != null) {
                        ((TimeLimitShelfContract.View) getView()).stopLoading();
                    }
                }

                // Status 1 returns true; any other status passes the server message to
                // onActionFailed and returns false.
                @Override
                public boolean parseStatus(BaseResponse resp) {
                    if (resp.getStatus() == 1) {
                        return true;
                    }
                    if(getView() != null) {
                        ((TimeLimitShelfContract.View) getView()).onActionFailed(resp.getMessage());
                    }
                    return false;
                }

                @Override
                public void onFinish() {
                    if(getView() != null) {
                        ((TimeLimitShelfContract.View) getView()).stopLoading();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null) {
                        ((TimeLimitShelfContract.View) getView()).onActionFailed(responese.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Uses the same requestHornList call as requestData, but sends the resulting list to the
     * purchased-shelves display.
     */
    @Override
    public void submitData(String url, Map<String, Object> params) {
        if(getModel() != null) {
            ((HornModel) getModel()).requestHornList(url, params, new DFCallBack<List<TimeLimitShelfBean>>() {
                @Override
                public void onSuccess(List<TimeLimitShelfBean> o) {
                    handlePurchasedShelves(o);
                }

                @Override
                public void onStart(Request request) {
                    if(getView() != null) {
                        ((TimeLimitShelfContract.View) getView()).stopLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse resp) {
                    // Status 1 returns true; anything else reports the message through
                    // onActionFailed and returns false.
                    if (resp.getStatus() == 1) {
                        return true;
                    }
                    if(getView() != null) {
                        ((TimeLimitShelfContract.View) getView()).onActionFailed(resp.getMessage());
                    }
                    return false;
                }

                @Override
                public void onFinish() {
                    if(getView() != null) {
                        ((TimeLimitShelfContract.View) getView()).stopLoading();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null) {
                        ((TimeLimitShelfContract.View) getView()).onActionFailed(responese.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Runs only when a model exists; requestHornMap takes the parameter map before the url.
     */
    @Override
    public void fetchData(String url, HashMap<String, Object> param) {
        if (getModel() != null) {
            HornModel mModel = (HornModel) getModel();
            mModel.requestHornMap(param, url, new DFCallBack<Map<String, String>>() {
                @Override
                public void onStart(Request request) {
                    if(getView() != null) {
                        ((TimeLimitShelfContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onSuccess(Map<String, String> resultMap) {
                    handleResult(resultMap);
                }

                @Override
                public boolean parseStatus(BaseResponse resp) {
                    // Status 1 calls onBuySuccess and returns false, while any other status
                    // returns true without a view call.
                    if (resp.getStatus() == 1) {
                        if(getView() != null) {
                            ((TimeLimitShelfContract.View) getView()).onBuySuccess();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onFinish() {
                    if(getView() != null) {
                        ((TimeLimitShelfContract.View) getView()).hideLoading();
                    }
                }

                // Needs the map keys status, message and modify_authname; the two numeric values
                // go through Integer.parseInt, so "1" becomes 1, and a missing key or non-numeric
                // text throws NumberFormatException.
                private void handleResult(Map<String, String> resultMap){
                    if(getView() != null) {
                        ((TimeLimitShelfContract.View) getView()).showResult(Integer.parseInt(resultMap.get("status")), resultMap.get("message"), Integer.parseInt(resultMap.get("modify_authname")));
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Shows the error object's toString() as the toast text.
                    if(getView() != null) {
                        ((TimeLimitShelfContract.View) getView()).showToastMsg(responese.toString());
                    }
                }
            });
        }
    }

    //处理上架列表
    private void handleShelfList(List<TimeLimitShelfBean> o) {
        // Logs the list at error level, then hands it to the view unchanged.
        Log.e("更新信息:", o.toString());
        if(getView() != null)
            ((TimeLimitShelfContract.View) getView()).showShelfList(o);
    }

    //处理已购上架列表
    private void handlePurchasedShelves(List<TimeLimitShelfBean> o){
        // Logs the purchased list, then passes it to showPurchasedShelves when a view is attached.
        Log.e("更新信息:", o.toString());
        if(getView() != null){
            ((TimeLimitShelfContract.View) getView()).showPurchasedShelves(o);
        }
    }
}
