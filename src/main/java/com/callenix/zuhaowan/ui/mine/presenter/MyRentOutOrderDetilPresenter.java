/*
 * Connects the rent-out order detail screen to its model. Each request method first checks
 * connectivity through NetworkUtils with the app-wide context. If the network is down, it only
 * shows a network error message and the model is never called. If it is up, the model gets the
 * request with this presenter as its listener. The model reports back through the
 * OndoRequestListener callbacks below, which hand the data or failure message to the view and then
 * clear the progress indicator.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.RentOutOrderDetilBean;
import com.callenix.zuhaowan.ui.mine.model.MyRentOutOrderDetilModel;
import com.callenix.zuhaowan.ui.mine.view.MyRentOutOrderDetilView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.io.File;
import java.util.Map;

/**
 * One object plays both roles: it is the presenter the screen calls and the listener the model
 * answers, so requests and results share the same view reference.
 */
public class MyRentOutOrderDetilPresenter implements MyRentOutOrderDetilPresenterImpl, MyRentOutOrderDetilModel.OndoRequestListener {
    private MyRentOutOrderDetilView view;
    private MyRentOutOrderDetilModel model;

    /**
     * The model is created here, not injected, so each presenter owns a fresh model for its
     * lifetime.
     */
    public MyRentOutOrderDetilPresenter(MyRentOutOrderDetilView view) {
        this.view = view;
        model = new MyRentOutOrderDetilModel();
    }

    @Override
    public void doLoadList(String url, Map<String, String> params) {
        // When offline, no callback ever follows, so the error message is the only feedback and
        // progress is never shown.
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doRentComplaineList(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onLoadCancelOrder(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doCancelOrderList(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onLoadBlackList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doBlackList(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * The parameters, files and keys go to the model unchanged. This presenter does no checks on
     * array lengths or null entries.
     */
    @Override
    public void doPicUploadRequest(Map<String, String> params, File[] file, String[] key) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doPicUploadRequest(params, file, key, this);
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onLoadSuccess(RentOutOrderDetilBean bean) {
        view.doLoadData(bean);
        view.hideProgress();
    }

    @Override
    public void onLoadCancelOrderSuccess(String bean) {
        view.doLoadCancelOrderData(bean);
        view.hideProgress();
    }

    /**
     * Both strings are forwarded as given, leaving it to the view to decide which one matters.
     */
    @Override
    public void onLoadBlackListSuccess(String sucess, String err) {
        view.doLoadBlackListData(sucess, err);
        view.hideProgress();
    }

    /**
     * The exception is dropped here; only msg reaches the view.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }

    /**
     * Unlike the other callbacks, progress is hidden before the view handles the uploaded image
     * URL.
     */
    @Override
    public void onPicUploadSuccess(String imgurl) {
        view.hideProgress();
        view.onPicUploadSuccess(imgurl);
    }
}
