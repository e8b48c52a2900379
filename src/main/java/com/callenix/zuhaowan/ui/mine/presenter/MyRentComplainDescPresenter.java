/*
 * Loads one rent-complaint detail. doLoadRentComplainDesc shows the progress indicator and starts
 * the model request. As the model's listener, the presenter passes the resulting bean to the view,
 * or hides the indicator and shows the failure message. No connectivity check is made before the
 * request.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.bean.OrderComplainBean;
import com.callenix.zuhaowan.ui.mine.model.MyRentComplainDescModel;
import com.callenix.zuhaowan.ui.mine.view.MyRentComplainDetilView;

import java.util.Map;

public class MyRentComplainDescPresenter implements MyRentComplainDescPresenterImpl,MyRentComplainDescModel.OndoRequestListener {

    private MyRentComplainDetilView view;
    private MyRentComplainDescModel model;

    public MyRentComplainDescPresenter(MyRentComplainDetilView view){
        this.view = view;
        this.model = new MyRentComplainDescModel();
    }

    @Override
    public void doLoadRentComplainDesc(String url, Map<String, String> params) {
        view.showProgress();
        model.doRentComplaineDesc(url, params, this);
    }

    @Override
    public void onLoadSuccess(OrderComplainBean bean) {
        view.doLoadDetail(bean);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }
}
