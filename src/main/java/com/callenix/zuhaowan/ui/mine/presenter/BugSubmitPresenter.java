/*
 * Connects a bug-report screen to its model for three requests: loading data, submitting a report
 * and uploading pictures. Each request method first checks network availability through the
 * application context. With a network, it hands the request to the model, passes itself as the
 * callback listener, and then shows the view's progress indicator. Without one, it only shows a
 * fixed network-failure message. The model's callbacks forward the result or error text to the
 * view and then hide progress.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.BugSubmitBean;
import com.callenix.zuhaowan.ui.mine.model.BugSubmitModel;
import com.callenix.zuhaowan.ui.mine.view.BugSubmitView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The same object is both the presenter the view calls and the listener the model reports back to.
 */
public class BugSubmitPresenter implements BugSubmitPresenterIml, BugSubmitModel.OndoPosrListener {
    private BugSubmitView view;
    private BugSubmitModel model;

    public BugSubmitPresenter(BugSubmitView view) {
        this.view = view;
        this.model = new BugSubmitModel();
    }

    @Override
    public void doLoadData(Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doLoadData(map,this);
            // Progress is shown after the model call returns, not before it.
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doBugSubmitRequest(Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.doBugSubmitRequest(map,this);
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doPicUploadRequest(Map<String, String> map,File[] file,String[] key) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            // The files and keys are passed through unchanged, so any pairing between the two
            // arrays is left to the model.
            model.doPicUploadRequest(map,file,key, this);
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onLoadSuccess(List<BugSubmitBean> list) {
        view.onLoadData(list);
        view.hideProgress();
    }

    @Override
    public void onBugSubmitSuccess(String data) {
        view.onBugSubmitSuccess(data);
        view.hideProgress();
    }

    @Override
    public void onPicUploadSuccess(String data) {
        view.onPicUploadSuccess(data);
        view.hideProgress();
    }

    @Override
    public void onFailure(String strMsg, Exception e) {
        // Only the message text reaches the view; the exception is dropped here.
        view.showLoadFailMsg(strMsg);
        view.hideProgress();
    }
}
