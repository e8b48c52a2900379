/*
 * Mediates the rent item detail screen. Each request method checks connectivity through the
 * application context. It then either hands the parameter map to the model, with this presenter as
 * the callback, or reports a fixed network-error message to the view at once. The model answers
 * through the listener methods, which push results or messages to the view and hide the progress
 * indicator. The model and view are fixed in the constructor and kept for the presenter's life.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import android.text.TextUtils;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.AppraiseBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.rent.model.RentDetailModel;
import com.callenix.zuhaowan.ui.rent.view.RentDetailView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class RentDetailPresenter implements RentDetailPresenterImpl,RentDetailModel.OndoRequestListener{
    private RentDetailModel model;
    private RentDetailView view;

    public RentDetailPresenter(RentDetailView view) {
        this.view = view;
        model = new RentDetailModel();
    }

    @Override
    public void doRentDetailResult(Map<String, String> params) {
        // No progress indicator is shown before the detail request, though both of its callbacks
        // still hide it.
        if (NetworkUtils.isNetworkAvailable(App._context)){
            model.doRentDetailResult(params,this);
        }else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doAppraiselist(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)){
            view.showProgress();
            model.doAppraiselist(params,this);
        }else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doCollect(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)){
            view.showProgress();
            model.doCollectResult(params,this);
        }else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doCancelCollect(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)){
            view.showProgress();
            model.doCancelCollectResult(params,this);
        }else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onRentDetailSuccess(RentGoodsDetailbean bean) {
        view.hideProgress();
        view.doRentDetailResult(bean);
    }

    @Override
    public void onAppraiselistSuccess(List<AppraiseBean> listBeen) {
        view.hideProgress();
        view.doAppraiselist(listBeen);
    }

    @Override
    public void onCollectSuccess(String msg) {
        view.doCollect(msg);
        view.hideProgress();
    }

    @Override
    public void onCancelCollectSuccess(String msg) {
        view.doCancelCollect(msg);
        view.hideProgress();
    }

    /**
     * Detail failures go to a view method of their own, kept apart from the general error message
     * used by the other paths.
     */
    @Override
    public void onRentDetailFailure(String msg, Exception e) {
        view.showLoadDetailFailMsg(msg);
        view.hideProgress();
    }

    /**
     * Generic failure callback: a null or empty message is skipped so no blank error appears, but
     * the progress indicator is hidden either way.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        if (!TextUtils.isEmpty(msg)){
            view.showLoadFailMsg(msg);
        }
        view.hideProgress();
    }
}
