/*
 * Handles price lookup and purchase for time-limited shelf slots through its model. Both requests
 * need network availability and show progress before the model call. The price result is a
 * two-level map, with outer string keys each mapping to an inner map of string keys to
 * TimeLimitShelfTypeBean entries. This presenter passes that map to the view without reading it.
 * The buy response message is delivered after progress is hidden.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.TimeLimitShelfTypeBean;
import com.callenix.zuhaowan.ui.mine.model.MyBuyTimeLimitShelfModel;
import com.callenix.zuhaowan.ui.mine.view.MyBuyTimeLimitShelfView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class MyBuyTimeLimitShelfPresenter implements MyBuyAdServicefPresenterImpl, MyBuyTimeLimitShelfModel.OndoRequestListener {
    private MyBuyTimeLimitShelfView view;
    private MyBuyTimeLimitShelfModel model;

    public MyBuyTimeLimitShelfPresenter(MyBuyTimeLimitShelfView view) {
        this.view = view;
        this.model = new MyBuyTimeLimitShelfModel();
    }

    @Override
    public void doAdServicePrice(String url, Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doAdServicePriceResult(url, map, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doAdServiceBuy(String url, Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doAdServiceBuyResult(url, map, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }


    @Override
    public void onMyAdServicePriceSuccess(Map<String, Map<String, TimeLimitShelfTypeBean>> map) {
        // The nested map is forwarded intact; choosing entries from either level is the view's
        // job.
        view.doTimeLimitShelfPriceResult(map);
        view.hideProgress();
    }

    @Override
    public void onMyAdServiceBuySuccess(String message) {
        // Progress is cleared before the purchase message is shown.
        view.hideProgress();
        view.doTimeLimitShelfBuyResult(message);
    }

    @Override
    public void onFailure(String strMsg, Exception e) {
        // Failure clears progress first and then shows the message, as in the buy-success path.
        view.hideProgress();
        view.showLoadFailMsg(strMsg);
    }
}
