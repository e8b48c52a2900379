/*
 * Presents an insurance list with refresh and load-more, both sent through the same model request.
 * This presenter is the model's listener and hands results to the view's refresh or load-more
 * method, depending on which success callback arrives. Both requests check connectivity first;
 * offline, the view only gets a network-error message. The refresh path hides the refresh and
 * general indicators, and the load-more path hides the load-more and general ones.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.InsuranceBean;
import com.callenix.zuhaowan.ui.mine.model.MyInsuranceListModel;
import com.callenix.zuhaowan.ui.mine.view.MyInsuranceListView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class MyInsuranceListPresenter implements MyInsuranceListPresenterImpl,MyInsuranceListModel.OndoRequestListener {
    private MyInsuranceListView view;
    private MyInsuranceListModel model;

    public MyInsuranceListPresenter(MyInsuranceListView view){
        this.view = view;
        this.model = new MyInsuranceListModel();
    }
    @Override
    public void doRefreshInsuranceList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showRefreshProgress();
            view.hideRefreshProgress();
            model.doInsuranceListResult(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * Load-more calls no show method before sending the request.
     */
    @Override
    public void doLoadMoreInsuranceList(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doInsuranceListResult(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onRefreshInsuranceListListSuccess(List<InsuranceBean> list) {
        view.doRefreshInsuranceListResult(list);
        view.hideRefreshProgress();
        view.hideProgress();
    }

    @Override
    public void onLoadMoreInsuranceListListSuccess(List<InsuranceBean> list) {
        view.doLoadMoreInsuranceListResult(list);
        view.hideLoadMoreProgress();
        view.hideProgress();
    }

    /**
     * On failure the message is shown first, and only the general indicator is hidden, not the
     * refresh or load-more ones.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.showLoadFailMsg(msg);
        view.hideProgress();
        view.hideProgress();
    }
}
