/*
 * Routes a screenshot-list request from a ScreenShotView through ScreenShotModel and back.
 * doLoadData checks connectivity and starts the model call with this presenter as listener. The
 * model's success or failure callback then hands the list or the message to the view and hides
 * progress.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.mine.model.ScreenShotModel;
import com.callenix.zuhaowan.ui.mine.view.ScreenShotView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class ScreenShotPresenter implements ScreenShootPresenterIml, ScreenShotModel.OndoPosrListener {
    private ScreenShotView view;
    private ScreenShotModel model;

    public ScreenShotPresenter(ScreenShotView view) {
        this.view = view;
        model = new ScreenShotModel();
    }

    @Override
    public void doLoadData(Map<String, String> params) {
        // With no network the model is never called and progress is never shown, so the view only
        // gets the fixed network-error message.
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doLoadData(params, this);
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onLoadSuccess(List<String> list) {
        view.onLoadData(list);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }
}
