/*
 * Checks the network before either request and sends both to ReleaseModel, with the presenter
 * itself as the listener. Results go to ReleaseView's loadData or loadHotData. Both requests share
 * the view's single progress HUD, so whichever callback arrives first hides it.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.ui.release.model.ReleaseModel;
import com.callenix.zuhaowan.ui.release.view.ReleaseView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class ReleasePressenter implements ReleasePresenterImpl, ReleaseModel.OnLoadDataListener {

    private ReleaseView view;
    private ReleaseModel model;

    public ReleasePressenter(ReleaseView view) {
        this.view = view;
        model = new ReleaseModel();
    }

    @Override
    public void loadData(Map<String, String> params) {
        // This request does not show progress itself. Without a network, only the fixed error
        // message is shown.
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadData(params, ReleasePressenter.this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void loadHotData(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadHotData(params, ReleasePressenter.this);
            // Progress is shown only after the hot request has been handed to the model.
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onSuccess(List<GameBean> list) {
        view.loadData(list);
        view.hideProgress();
    }

    @Override
    public void onHotSuccess(List<GameBean> list) {
        // Both success paths hide progress after updating the view, whichever request started it.
        view.loadHotData(list);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        // A failure hides progress and reports msg to the view.
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }
}
