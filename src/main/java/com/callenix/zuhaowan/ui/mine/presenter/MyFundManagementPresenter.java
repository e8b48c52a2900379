/*
 * Handles a fund-management screen with two requests, a fund summary and a recharge check, both
 * sent through one model that this presenter also listens to. Each request is sent only when a
 * network is available, and the progress indicator is shown first. Offline, the view only gets a
 * network-error message. The summary arrives as a map of string maps and the recharge check as a
 * message string; on failure the indicator is hidden before the message is shown.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.mine.model.MyFundManagementModel;
import com.callenix.zuhaowan.ui.mine.view.MyFundManagementView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class MyFundManagementPresenter implements MyFundManagementPresenterImpl,MyFundManagementModel.OndoRequestListener {
    private MyFundManagementView view;
    private MyFundManagementModel model;

    public MyFundManagementPresenter(MyFundManagementView view){
        this.view = view;
        this.model = new MyFundManagementModel();
    }
    @Override
    public void doFundManagement(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doFundManagementResult(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doRechargeCheck(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doRechargeCheck(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * The nested map goes straight to the view, which receives it before the indicator is hidden.
     */
    @Override
    public void onMyFundManagementSuccess(Map<String, Map<String, String>> map) {
        view.doMyFundManagementResult(map);
        view.hideProgress();
    }

    @Override
    public void onRechargeCheckSuccess(String msg) {
        view.doRechargeCheckResult(msg);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }
}
