/*
 * Drives a complaint-detail screen with two requests, loading the detail and sending an agree
 * request, both made through a model the presenter creates itself. Each request is sent only when
 * a network is available, and the progress indicator is shown first. Offline, the view only gets a
 * network-error message. The presenter is also the model's listener: onLoadSuccess,
 * onAgreeDealSuccess and onFailure each hide the indicator and pass the result or message to the
 * view.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.DisposeComplainBean;
import com.callenix.zuhaowan.ui.mine.model.MyDisposeComplainDetilModel;
import com.callenix.zuhaowan.ui.mine.view.MyDisposeComplainDetilView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class MyDisposeComplainDetilPresenter implements MyDisposeComplainDetilPresenterImpl,MyDisposeComplainDetilModel.OndoRequestListener{

    private MyDisposeComplainDetilView view;
    private MyDisposeComplainDetilModel model;

    public MyDisposeComplainDetilPresenter(MyDisposeComplainDetilView view){
        this.view = view;
        this.model = new MyDisposeComplainDetilModel();
    }

    @Override
    public void doLoadList(String url, Map<String, String> params) {
        // Offline, showProgress is never called, so this branch needs no hideProgress.
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doRentComplaineList(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doAgreeDeal(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doAgreeDealList(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onLoadSuccess(DisposeComplainBean bean) {
        view.hideProgress();
        view.doLoadData(bean);
    }

    @Override
    public void onAgreeDealSuccess(String msg) {
        view.hideProgress();
        view.doAgreeDealData(msg);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }
}
