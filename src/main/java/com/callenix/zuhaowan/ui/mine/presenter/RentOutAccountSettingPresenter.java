/*
 * Backs the rent-out account settings screen. It offers four network actions: load the account
 * type, seller self-deal, take offline, and save a percentage. Each checks connectivity through
 * NetworkUtils with the app context, then shows progress and passes the request to the model, with
 * this presenter as listener. When offline it only shows a network error message. The model
 * answers through one success callback per action, which forwards the map or message to the view
 * before hiding progress. A shared failure callback reports msg.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.mine.model.RentoutAccountSettingModel;
import com.callenix.zuhaowan.ui.mine.view.RentOutAccountSettingView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class RentOutAccountSettingPresenter implements RentOutAccountSettingPresenterImpl, RentoutAccountSettingModel.OndoRequestListener {

    /**
     * The view is assumed non-null, since every method, including the offline branch, calls it.
     */
    private RentOutAccountSettingView view;
    private RentoutAccountSettingModel model;

    public RentOutAccountSettingPresenter(RentOutAccountSettingView view) {
        this.view = view;
        model =new RentoutAccountSettingModel();
    }

    /**
     * Its answer arrives in onSuccess as a map, which the view treats as account-type data.
     */
    @Override
    public void doLoad(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doLoad(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doSellerSelfDeal(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doSellerSelfDeal(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * Like the other actions, this shows progress before the request starts, so each success or
     * failure callback must hide it.
     */
    @Override
    public void doOffLine(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doOffLine(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doSavePercent(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doSavePercent(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * The map is passed through untouched; this presenter does not check which keys are present.
     */
    @Override
    public void onSuccess(Map<String, String> result) {
        view.doLoadAccountType(result);
        view.hideProgress();
    }

    @Override
    public void onSellerSelfDealSuccess(String msg) {
        view.doSellerSelfDealSucces(msg);
        view.hideProgress();
    }

    @Override
    public void onOffLineSuccess(String msg) {
        view.doOffLineSuccess(msg);
        view.hideProgress();
    }

    @Override
    public void onSavePercentSuccess(String msg) {
        view.doSavePercentSuccess(msg);
        view.hideProgress();
    }

    /**
     * The exception is discarded and progress is hidden after the message, matching the order used
     * by the success callbacks.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }
}
