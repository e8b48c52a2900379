/*
 * Drives the withdrawal screen through WithdrawalsModel, with this presenter as listener. One
 * request loads the available withdrawal types and another submits a withdrawal. Each request
 * shows progress before the model call. Each model callback, success or failure, passes its result
 * to the matching WithdrawalsView method and then hides progress. Type failures, withdrawal
 * failures and generic failures go to three separate view messages.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.WithDrawalsTypeBean;
import com.callenix.zuhaowan.ui.mine.model.WithdrawalsModel;
import com.callenix.zuhaowan.ui.mine.view.WithdrawalsView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class WithdrawalsPresenter implements WithdrawalsPresenterImpl, WithdrawalsModel.OndoRequestListener {
    private WithdrawalsView view;
    private WithdrawalsModel model;

    public WithdrawalsPresenter(WithdrawalsView view) {
        this.view = view;
        model = new WithdrawalsModel();
    }


    @Override
    public void doWithdrawalsType(String url, Map<String, String> params) {
        // Progress is shown before the model is called, so a callback that arrives at once still
        // finds it to hide. Offline, neither step happens and only the fixed message is shown.
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doWithdrawalsType(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doWithdrawals(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doWithdrawals(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }


    @Override
    public void onWithdrawalsTypeSuccess(List<WithDrawalsTypeBean> list) {
        view.doWithdrawalsTypeResult(list);
        view.hideProgress();
    }

    @Override
    public void onWithdrawalsSuccess(Map<String, String> map) {
        view.doWithdrawalsResult(map);
        view.hideProgress();
    }

    @Override
    public void onWithdrawalsTypeFailure(String msg, Exception e) {
        view.showLoadWithdrawalsTypeFailMsg(msg);
        view.hideProgress();
    }

    @Override
    public void onWithdrawalsFailure(String msg, Exception e) {
        view.showLoadWithdrawalsFailMsg(msg);
        view.hideProgress();
    }

    /**
     * This generic failure is not tied to either request, so it uses the plain showLoadFailMsg
     * rather than a request-specific one.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
    }
}
