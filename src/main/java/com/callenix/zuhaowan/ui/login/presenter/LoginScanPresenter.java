/*
 * Drives a LoginScanView from a LoginScanModel. After a connectivity check it shows progress and
 * starts the login with itself as listener. It then forwards the success message or the failure
 * text to the view and hides progress. When offline, it only shows an error.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.login.model.LoginScanModel;
import com.callenix.zuhaowan.ui.login.view.LoginScanView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class LoginScanPresenter implements LoginScanPresenterImpl, LoginScanModel.OndoRequestListener {

    private LoginScanView view;
    private LoginScanModel model;

    public LoginScanPresenter(LoginScanView view) {
        this.view = view;
        this.model = new LoginScanModel();
    }

    @Override
    public void doLogin(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doLogin(url, params, this);
        } else {
            // No progress was shown on this path, so there is nothing to hide.
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onLoginSuccess(String msg) {
        view.doLoginResult(msg);
        view.hideProgress();
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }
}
