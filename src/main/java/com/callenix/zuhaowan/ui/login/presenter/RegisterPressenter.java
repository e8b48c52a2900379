/*
 * Routes registration and code requests from a RegisterView to a RegisterModel, acting as the
 * model's listener. Both requests start only when the network is available, and they show progress
 * before starting. On any callback the presenter reports to the view before hiding progress. When
 * offline it only shows an error.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.login.model.RegisterModel;
import com.callenix.zuhaowan.ui.login.view.RegisterView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class RegisterPressenter implements RegisterPresenterImpl, RegisterModel.OndoRequestListener {

    private RegisterView view;
    private RegisterModel model;

    public RegisterPressenter(RegisterView view) {
        this.view = view;
        this.model = new RegisterModel();
    }

    @Override
    public void doRegister(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            // No URL is passed here, so the model receives only the form fields.
            model.doRegister( params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doCode(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            // The flow matches doRegister, with only the model call and its success callback
            // differing.
            model.doCode( params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onRegisterSuccess(String msg) {
        view.doRegisterResult(msg);
        view.hideProgress();
    }

    @Override
    public void onCodeSuccess(String msg) {
        view.doCodeResult(msg);
        view.hideProgress();
    }

    /**
     * Both requests share this callback, so the view cannot tell from it which one failed.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }
}
