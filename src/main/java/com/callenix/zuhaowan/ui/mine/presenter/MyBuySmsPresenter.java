/*
 * Handles price lookup and purchase for SMS packages, with the same request pattern as the other
 * purchase presenters. Both requests are gated on network availability and show progress first.
 * The price result arrives as a string-to-string map and goes to the view unchanged. The buy
 * response message is delivered after progress is hidden. Errors show only the message text.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.mine.model.MyBuySmsModel;
import com.callenix.zuhaowan.ui.mine.view.MyBuySmsView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class MyBuySmsPresenter implements MyBuyAdServicefPresenterImpl, MyBuySmsModel.OndoRequestListener {
    private MyBuySmsView view;
    private MyBuySmsModel model;

    public MyBuySmsPresenter(MyBuySmsView view) {
        this.view = view;
        this.model = new MyBuySmsModel();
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
    public void onMyAdServicePriceSuccess(Map<String, String> map) {
        // The map is handed over without inspection; an empty map reaches the view as is.
        view.doSmsPriceResult(map);
        view.hideProgress();
    }

    @Override
    public void onMyAdServiceBuySuccess(String message) {
        view.hideProgress();
        view.doSmsBuyResult(message);
    }

    @Override
    public void onFailure(String strMsg, Exception e) {
        // Only the message reaches the view; the exception is not used.
        view.hideProgress();
        view.showLoadFailMsg(strMsg);
    }
}
