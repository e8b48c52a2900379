/*
 * Loads fund details as a string-to-string map. doFundDesc shows the progress indicator and starts
 * the model request. As the model's listener, the presenter passes the map to the view or shows
 * the failure message. No connectivity check is made before the request.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.ui.mine.model.MyFundDescModel;
import com.callenix.zuhaowan.ui.mine.view.MyFundDescView;

import java.util.Map;

public class MyFundDescPresenter implements MyFundDescPresenterImpl,MyFundDescModel.OndoRequestListener {
    private MyFundDescView view;
    private MyFundDescModel model;

    public MyFundDescPresenter(MyFundDescView view){
        this.view = view;
        this.model = new MyFundDescModel();
    }
    @Override
    public void doFundDesc(String url, Map<String, String> params) {
        view.showProgress();
        model.doFundDescResult(url, params, this);
    }

    @Override
    public void onMyFundDescSuccess(Map<String, String> map) {
        view.doMyFundDescResult(map);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }
}
