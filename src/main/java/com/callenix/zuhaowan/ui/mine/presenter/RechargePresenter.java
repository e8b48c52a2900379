/*
 * Handles the recharge flow. It can fetch recharge data, fetch a native-pay string, and query a
 * recharge result. Each request checks connectivity, then shows progress and hands the URL and
 * parameters to the model, with this presenter as listener. The three success callbacks match the
 * three requests and pass a map or string straight to the view. A shared failure callback shows
 * the message.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.mine.model.RechargeModel;
import com.callenix.zuhaowan.ui.mine.view.RechargeView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class RechargePresenter implements RechargePresenterImpl, RechargeModel.OndoRequestListener {
    private RechargeView view;
    private RechargeModel model;

    public RechargePresenter(RechargeView view) {
        this.view = view;
        model = new RechargeModel();
    }

    /**
     * Offline calls stop here with only a network error message, so no callback and no progress
     * indicator follow.
     */
    @Override
    public void doRechargeUrl(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doRechargeUrl(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doRechargeNativePayUrl(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doRechargeNativePayUrl(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doRechargeResult(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doRechargeResult(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * The field map is given to the view as the model returned it; this presenter reads no keys
     * from it.
     */
    @Override
    public void onRechargeUrlSuccess(Map<String, String> field) {
        view.doRechargeUrlResult(field);
        view.hideProgress();
    }

    /**
     * Unlike the other two results, the native-pay answer is a single string.
     */
    @Override
    public void onRechargeNativePayUrlSuccess(String field) {
        view.doRechargeNativePayUrlResult(field);
        view.hideProgress();
    }

    @Override
    public void onRechargeResultSuccess(Map<String, String> field) {
        view.doRechargeResult(field);
        view.hideProgress();
    }

    /**
     * One failure path serves all three requests, so the view cannot tell from msg alone which
     * call failed.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }
}
