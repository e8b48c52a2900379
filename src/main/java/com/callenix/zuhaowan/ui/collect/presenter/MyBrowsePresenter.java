/*
 * Drives the browse-record screen. Each method hands the caller's URL and parameter map to the
 * model's single post call and turns the reply into view callbacks. A status of 1 means success,
 * while any other status or a request error becomes a failure message for the view. Fetching tells
 * the view that loading has finished, but deletion does not.
 */
package com.callenix.zuhaowan.ui.collect.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.BrowseServiceBean;
import com.callenix.zuhaowan.ui.collect.contract.MyBrowseContract;
import com.callenix.zuhaowan.ui.collect.model.MyBrowseModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 浏览记录
 */

public class MyBrowsePresenter extends BasePresenter<MyBrowseModel, MyBrowseContract.View> implements MyBrowseContract.Presenter {
    public MyBrowsePresenter(MyBrowseContract.View view) {
        super(view);
    }

    @Override
    public void getData(HashMap<String, Object> map, String url) {
        // The reply data is typed as a BrowseServiceBean and reaches the view only when the status
        // is 1; otherwise the server's message is shown instead.
        getModel().doVistPost(url, map, new MyDFCallBack<BaseResponse<BrowseServiceBean>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(BaseResponse<BrowseServiceBean> vistPostBean) {
                if(vistPostBean.getStatus()==1){
                    getView().getDataResult(vistPostBean.getData());
                }else{
                    getView().loadFailMsg(vistPostBean.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese e) {
                // A request error reaches the view as the error object's string form rather than
                // as a server message.
                getView().loadFailMsg(e.toString());
            }

            @Override
            public void onFinish() {
                // Ends the view's loading state; the null check skips this when no view is
                // attached.
                if (getView() != null) {
                    getView().onFinishLoading();
                }
            }
        });

    }

    @Override
    public void loadDelVisit(HashMap<String, Object> map, String url) {
        // Deletion uses the same post call, but the reply data is typed as a String and only the
        // message is passed on, to delVisitSuccess or loadFailMsg depending on the status.
        getModel().doVistPost(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(BaseResponse<String> vistPostBean) {
                if(vistPostBean.getStatus()==1){
                    getView().delVisitSuccess(vistPostBean.getMessage());
                }else{
                    getView().loadFailMsg(vistPostBean.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese e) {
                getView().loadFailMsg(e.toString());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public MyBrowseModel createModel() {
        return new MyBrowseModel();
    }
}
