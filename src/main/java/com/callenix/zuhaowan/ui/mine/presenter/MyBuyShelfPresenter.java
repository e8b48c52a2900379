/*
 * Handles price lookup and purchase for a shelf product through its model, reporting to the view.
 * Both requests share one network check and show progress before they are sent. The price callback
 * receives a plain String, despite its parameter name, and forwards it unchanged. The buy callback
 * hides progress before passing the response message, so the view is free of the indicator when it
 * handles the result.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.mine.model.MyBuyShelfModel;
import com.callenix.zuhaowan.ui.mine.view.MyBuyShelfView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class MyBuyShelfPresenter implements MyBuyAdServicefPresenterImpl, MyBuyShelfModel.OndoRequestListener {
    private MyBuyShelfView view;
    private MyBuyShelfModel model;

    public MyBuyShelfPresenter(MyBuyShelfView view) {
        this.view = view;
        this.model = new MyBuyShelfModel();
    }

    @Override
    public void doAdServicePrice(String url,Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doAdServicePriceResult(url,map,this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doAdServiceBuy(String url,Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doAdServiceBuyResult(url,map,this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onMyAdServicePriceSuccess(String map) {
        // The price arrives as text and is forwarded as-is; any parsing is left to the view.
        view.doShelfPriceResult(map);
        view.hideProgress();
    }

    @Override
    public void onMyAdServiceBuySuccess(String message) {
        view.hideProgress();
        view.doShelfBuyResult(message);
    }

    @Override
    public void onFailure(String strMsg, Exception e) {
        // Hides progress before showing the error text, matching the buy-success order.
        view.hideProgress();
        view.showLoadFailMsg(strMsg);
    }
}
