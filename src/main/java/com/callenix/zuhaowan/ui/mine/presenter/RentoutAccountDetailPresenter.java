/*
 * Connects the rent-out account detail screen to its model. It loads one account's detail and
 * sends rent-state requests. Each request checks connectivity, then calls the model with this
 * presenter as listener, then shows progress. When offline it only shows a network error message.
 * The detail arrives as a bean and is handed to the view. Rent-state replies arrive as a message
 * string. A shared failure callback reports msg and hides progress.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.mine.model.MyRentOutAccountDetilModel;
import com.callenix.zuhaowan.ui.mine.view.MyRentOutAccountDetilView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class RentoutAccountDetailPresenter implements RentoutAccountDetailPresenterImpl, MyRentOutAccountDetilModel.OndoRequestListener {
    private MyRentOutAccountDetilView view;
    private MyRentOutAccountDetilModel model;

    public RentoutAccountDetailPresenter(MyRentOutAccountDetilView view) {
        this.view = view;
        model = new MyRentOutAccountDetilModel();
    }

    @Override
    public void doRentoutAccountDetail(String url, Map<String, String> params) {
        // Here the model is called before progress is shown, the reverse of most sibling
        // presenters.
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doRentOutAccountDetil(url, params, this);
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doRentoutAccountOnRent(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doOnRent(url, params, this);
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doRentoutAccountOffRent(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doOnRent(url, params, this);
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * The single detail bean goes to the view before progress is hidden.
     */
    @Override
    public void onRentOutAccountDetilSuccess(RentGoodsDetailbean list) {
        view.doLoadData(list);
        view.hideProgress();
    }

    /**
     * Progress is hidden first, then the view receives the returned message.
     */
    @Override
    public void onOnRentSuccess(String msg) {
        view.hideProgress();
        view.doLoadOnRent(msg);
    }

    /**
     * The exception is dropped; only the text reaches the view.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }
}
