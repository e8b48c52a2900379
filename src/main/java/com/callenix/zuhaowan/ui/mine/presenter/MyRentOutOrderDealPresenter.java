/*
 * Drives a rent-out order screen with two requests sent through one model: doLoadList calls the
 * model's doRentComplaine, and doLoad calls its doLoad. Both check connectivity first and then
 * call showProgress. As the model's listener, the presenter passes an order-detail bean from
 * onSuccess to doLoadDataDetil and a message from onLoadSuccess to doLoadData, hiding the
 * indicator afterwards.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.RentOutOrderDetilBean;
import com.callenix.zuhaowan.ui.mine.model.MyRentOutOrderDealModel;
import com.callenix.zuhaowan.ui.mine.view.MyRentOutOrderDealView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class MyRentOutOrderDealPresenter implements MyRentOutOrderDealPresenterImpl,MyRentOutOrderDealModel.OndoRequestListener {

    private MyRentOutOrderDealView view;
    private MyRentOutOrderDealModel model;

    public MyRentOutOrderDealPresenter(MyRentOutOrderDealView view){
        this.view = view;
        this.model = new MyRentOutOrderDealModel();
    }

    @Override
    public void doLoadList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doRentComplaine(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doLoad(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doLoad(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * Order-detail results arrive here, separate from the plain message handled by onLoadSuccess.
     */
    @Override
    public void onSuccess(RentOutOrderDetilBean bean) {
        view.doLoadDataDetil(bean);
        view.hideProgress();
    }

    @Override
    public void onLoadSuccess(String msg) {
        view.doLoadData(msg);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }

}
