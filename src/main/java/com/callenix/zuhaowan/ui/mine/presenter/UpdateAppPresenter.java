/*
 * Checks for a newer app version. doAppVersion passes the url and params to UpdateAppModel when
 * the network is up. The model answers through onLoginSuccess with an AppVersionBean or through
 * onFailure with a message. No progress indicator is shown or hidden on this path.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.ui.mine.model.UpdateAppModel;
import com.callenix.zuhaowan.ui.mine.view.UpdateAppView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class UpdateAppPresenter implements UpdateAppPresenterImpl, UpdateAppModel.OndoRequestListener {
    private UpdateAppView view;
    private UpdateAppModel model;

    public UpdateAppPresenter(UpdateAppView view) {
        this.view = view;
        model = new UpdateAppModel();
    }

    @Override
    public void doAppVersion(String url, Map<String, String> params) {
        // Offline, the request is skipped and only the fixed network-error message reaches the
        // view.
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doAppVersion(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onLoginSuccess(AppVersionBean bean) {
        view.doAppVersionResult(bean);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
    }

}
