/*
 * Fetches data for an ad-service screen through its model once the network is available. It then
 * passes the resulting string map to the view. Progress is shown before the request and hidden on
 * success or failure.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.mine.model.MyAdServiceModel;
import com.callenix.zuhaowan.ui.mine.view.MyAdServiceView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class MyAdServicePresenter implements MyAdServicePresenterImpl,MyAdServiceModel.OndoRequestListener {
    private MyAdServiceView view;
    private MyAdServiceModel model;

    public MyAdServicePresenter(MyAdServiceView view) {
        this.view = view;
        this.model = new MyAdServiceModel();
    }

    @Override
    public void doAdService(String url, Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doAdServiceResult(url,map,this);
        } else  {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onMyAdServiceSuccess(Map<String, String> map) {
        view.doMyAdServiceResult(map);
        view.hideProgress();
    }

    @Override
    public void onFailure(String strMsg, Exception e) {
        // On failure, progress is hidden before the message is shown, the reverse of the success
        // order.
        view.hideProgress();
        view.showLoadFailMsg(strMsg);
    }
}
