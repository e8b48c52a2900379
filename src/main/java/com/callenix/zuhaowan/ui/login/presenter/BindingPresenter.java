/*
 * Connects a BindingView to a BindingModel and acts as the model's listener. It checks
 * connectivity, shows progress, starts the request, and maps each model callback onto the matching
 * view method. With no network it only shows an error, without showing progress or calling the
 * model. Each callback delivers its result before hiding progress.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.ui.login.model.BindingModel;
import com.callenix.zuhaowan.ui.login.view.BindingView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class BindingPresenter implements BindingPresenterImpl, BindingModel.OndoRequestListener {

    private BindingView view;
    private BindingModel model;

    public BindingPresenter(BindingView view) {
        this.view = view;
        this.model = new BindingModel();
    }

    @Override
    public void doBinding(String url, Map<String, String> params) {
        // showProgress comes before the model call so that the hideProgress in each callback pairs
        // with it.
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doBinding(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doBindingRegister(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doBindingRegister(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onBindingSuccess(UserBean bean) {
        view.doBindingResult(bean);
        view.hideProgress();
    }

    /**
     * This is reached for transport errors from either request. The exception is dropped and only
     * msg is shown.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }

    @Override
    public void onFailureByBinding(String msg, Exception e) {
        view.showLoadFailMsgByBinding(msg);
        view.hideProgress();
    }

    @Override
    public void onFailureByBindingRegister(String msg, Exception e) {
        view.showLoadFailMsgByBindingRegister(msg);
        view.hideProgress();
    }
}
