/*
 * Drives the browse-history screens: four requests, for the list, one entry's detail, a status and
 * a removal, each post a parameter map to a URL through BrowseServiceModel. Each gets an anonymous
 * MyDFCallBack that sends onRequestStart from onStart, the reply or an error in between, and
 * onRequestFinish from onFinish. Replies with status 1 go to the method for that request; any
 * other status sends the server message to showError. None of these callbacks tests getView() for
 * null, so it must return the View until each request finishes.
 */
package com.callenix.zuhaowan.ui.collect.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.BrowseServiceBean;
import com.callenix.zuhaowan.ui.collect.contract.BrowseServiceContract;
import com.callenix.zuhaowan.ui.collect.model.BrowseServiceModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class BrowseServicePresenter extends BasePresenter implements BrowseServiceContract.Presenter {

    @Override
    protected IBaseModel createModel() {
        return provideModel();
    }

    public BrowseServicePresenter(BrowseServiceContract.View view) {
        super(view);
    }

    /**
     * Its BrowseServiceModel return type keeps the cast in each request method valid, also for
     * subclasses that override it.
     */
    protected BrowseServiceModel provideModel() {
        return new BrowseServiceModel();
    }

    /**
     * Fetches the list; the BrowseServiceBean in a status 1 reply goes to showBrowseList.
     */
    @Override
    public void fetchBrowseList(HashMap<String, Object> params, String url) {


        ((BrowseServiceModel) getModel()).postRequest(url, params, new MyDFCallBack<BaseResponse<BrowseServiceBean>>() {

            @Override
            public void onSuccess(BaseResponse<BrowseServiceBean> o) {
                handleResponse((BaseResponse) o);
            }

            // Gets the reply through a raw cast; status 1 is the only success value, and getData()
            // is passed on as it is, null included.
            public void handleResponse(BaseResponse<BrowseServiceBean> response) {

                if(response.getStatus() == 1){
                    ((BrowseServiceContract.View) getView()).showBrowseList(response.getData());
                }else {
                    ((BrowseServiceContract.View) getView()).showError(response.getMessage());
                }
            }

            // Sends onRequestStart straight to the View without calling super.onStart, which the
            // account presenter does call.
            @Override
            public void onStart(Request request) {
                ((BrowseServiceContract.View) getView()).onRequestStart();
            }

            // Callback failures reach showError as ErrorResponese.toString(), not as a server
            // message.
            @Override
            public void onError(ErrorResponese responese) {
                ((BrowseServiceContract.View) getView()).showError(responese.toString());
            }

            // Also skips super.onFinish; a View2 screen hides its loading indicator here through
            // the default method.
            @Override
            public void onFinish() {
                ((BrowseServiceContract.View) getView()).onRequestFinish();
            }

            // Answers true for every reply whatever its status; the success test this presenter
            // applies is the status == 1 check in handleResponse.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });

    }

    /**
     * Fetches one entry's detail with the same callback shape as fetchBrowseList; a status 1
     * reply's data goes to showBrowseDetail.
     */
    @Override
    public void fetchBrowseDetail(HashMap<String, Object> params, String url) {

        ((BrowseServiceModel) getModel()).postRequest(url, params, new MyDFCallBack<BaseResponse<BrowseServiceBean>>() {

            @Override
            public void onSuccess(BaseResponse<BrowseServiceBean> o) {
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse<BrowseServiceBean> response) {

                if(response.getStatus() == 1){
                    ((BrowseServiceContract.View) getView()).showBrowseDetail(response.getData());
                }else {
                    ((BrowseServiceContract.View) getView()).showError(response.getMessage());
                }
            }

            @Override
            public void onStart(Request request) {
                ((BrowseServiceContract.View) getView()).onRequestStart();
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((BrowseServiceContract.View) getView()).showError(responese.toString());
            }

            @Override
            public void onFinish() {
                ((BrowseServiceContract.View) getView()).onRequestFinish();
            }

            // Same as in fetchBrowseList: true for every reply.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });

    }

    /**
     * Fetches a status with the same callback shape; a status 1 reply's data goes to
     * showBrowseStatus.
     */
    @Override
    public void fetchBrowseStatus(HashMap<String, Object> params, String url) {

        ((BrowseServiceModel) getModel()).postRequest(url, params, new MyDFCallBack<BaseResponse<BrowseServiceBean>>() {

            @Override
            public void onSuccess(BaseResponse<BrowseServiceBean> o) {
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse<BrowseServiceBean> response) {

                if(response.getStatus() == 1){
                    ((BrowseServiceContract.View) getView()).showBrowseStatus(response.getData());
                }else {
                    ((BrowseServiceContract.View) getView()).showError(response.getMessage());
                }
            }

            @Override
            public void onStart(Request request) {
                ((BrowseServiceContract.View) getView()).onRequestStart();
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((BrowseServiceContract.View) getView()).showError(responese.toString());
            }

            @Override
            public void onFinish() {
                ((BrowseServiceContract.View) getView()).onRequestFinish();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });

    }

    /**
     * Posts a removal; the reply is typed BaseResponse<String> and its data is never read.
     */
    @Override
    public void removeBrowse(HashMap<String, Object> params, String url) {

        ((BrowseServiceModel) getModel()).postRequest(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> o) {
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse<String> response) {

                // On success the server message, not the data, goes to showSuccess; on failure the
                // same message field goes to showError.
                if(response.getStatus() == 1){
                    ((BrowseServiceContract.View) getView()).showSuccess(response.getMessage());
                }else {
                    ((BrowseServiceContract.View) getView()).showError(response.getMessage());
                }
            }

            @Override
            public void onStart(Request request) {
                ((BrowseServiceContract.View) getView()).onRequestStart();
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((BrowseServiceContract.View) getView()).showError(responese.toString());
            }

            @Override
            public void onFinish() {
                ((BrowseServiceContract.View) getView()).onRequestFinish();
            }

            // True for every reply here too, leaving the status test to handleResponse.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });

    }

}
