/*
 * Serves the user's own account screen. It runs a recharge check and fetches the user's profile,
 * both through one model that answers via this object's listener methods. Only the recharge check
 * shows and later hides a progress indicator. The profile fetch runs silently, and its result goes
 * straight to the view as a UserBean.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.ui.mine.model.MineModel;
import com.callenix.zuhaowan.ui.mine.view.MineView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class MinePresenter implements MinePresenterImpl, MineModel.OndoRequestListener {
    private MineView view;
    private MineModel model;

    public MinePresenter(MineView view) {
        this.view = view;
        this.model = new MineModel();
    }

    @Override
    public void doRechargeCheck(String url, Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doRechargeCheck(url, map, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doGetMineMsg(String url, Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            // No progress is shown for this fetch, and its success callback hides none.
            model.doGetMineMsg(url,map,this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onRechargeCheckSuccess(String data) {
        view.doRechargeCheckResult(data);
        view.hideProgress();
    }

    @Override
    public void onGetMineMsgSeccess(UserBean bean) {
        view.doMineMsg(bean);
    }

    @Override
    public void onFailure(String strMsg, Exception e) {
        view.showLoadFailMsg(strMsg);
        // Failure calls hideProgress even when the profile fetch, which showed none, is the
        // request that failed.
        view.hideProgress();
    }
}
