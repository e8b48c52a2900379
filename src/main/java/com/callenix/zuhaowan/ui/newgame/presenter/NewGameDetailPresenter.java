/*
 * Presenter for a game's detail screen: each public method passes a parameter map and URL to one
 * DetailModel post call, along with an anonymous MyDFCallBack that updates the DetailView. The
 * callbacks share one shape: loading is shown in onStart and hidden in onFinish, and a transport
 * error goes to showReport. handleResponse treats status 1 as success and routes any other
 * status's message to showReport. Only loadDetail receives a structured NewGameDetailBean; every
 * other call expects a String body and forwards just the reply message.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.NewGameDetailBean;
import com.callenix.zuhaowan.ui.newgame.contract.NewGameDetailContract;
import com.callenix.zuhaowan.ui.newgame.model.DetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class NewGameDetailPresenter extends BasePresenter<DetailModel,NewGameDetailContract.DetailView> implements NewGameDetailContract.DetailPresenter {
    /**
     * Delegates to newModel, so a subclass that overrides newModel changes the DetailModel that
     * createModel returns.
     */
    @Override
    protected DetailModel createModel() {
        return newModel();
    }

    public NewGameDetailPresenter(NewGameDetailContract.DetailView view) {
        super(view);
    }
    protected DetailModel newModel(){
        return new DetailModel();
    }
    /**
     * Posts via postDetail and, on status 1, passes the decoded NewGameDetailBean to showDetail.
     * It is the only method here that reads getData().
     */
    @Override
    public void loadDetail(HashMap<String, Object> maps, String url) {

        getModel().postDetail(maps,url,new MyDFCallBack<BaseResponse<NewGameDetailBean>>(){

            @Override
            public void onSuccess(BaseResponse<NewGameDetailBean> response) {
                handleResponse(response);
            }

            // Returns true for any reply, so the outcome is decided only by the status check in
            // handleResponse.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                // The null check covers only loading state. handleResponse below calls
                // getView() unguarded, so it needs an attached view.
                if (getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView()!=null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // When getView() returns null the error is dropped. Otherwise it appears as the
                // ErrorResponese's toString() text.
                if (getView()!=null){
                    getView().showReport(responese.toString());
                }
            }

            public void handleResponse(BaseResponse<NewGameDetailBean> response){
                // Status 1 is the only success value. Every other code, including 0 and negatives,
                // sends the server's message to showReport.
                if (response.getStatus()==1){
                    getView().showDetail(response.getData());
                }else {
                    getView().showReport(response.getMessage());
                }
            }
        });
    }

    /**
     * Sends through postFavorite, the same model call addFavorite uses, so the two differ only in
     * the view method they reach. On status 1 this one passes the message to showError.
     */
    @Override
    public void loadGift(HashMap<String, Object> maps, String url) {

        getModel().postFavorite(maps,url,new MyDFCallBack<BaseResponse<String>>(){

            @Override
            public void onSuccess(BaseResponse<String> response) {
                handleResponse(response);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView()!=null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView()!=null){
                    getView().showReport(responese.toString());
                }
            }

            public void handleResponse(BaseResponse<String> response){
                if (response.getStatus()==1){
                    getView().showError(response.getMessage());
                }else {
                    getView().showReport(response.getMessage());
                }
            }
        });
    }

    /**
     * Posts through postFavorite. On status 1 the server message goes to showMessage, and the
     * String data in the body is not read.
     */
    @Override
    public void addFavorite(HashMap<String, Object> maps, String url) {

        getModel().postFavorite(maps,url,new MyDFCallBack<BaseResponse<String>>(){

            @Override
            public void onSuccess(BaseResponse<String> response) {
                handleResponse(response);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView()!=null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView()!=null){
                    getView().showReport(responese.toString());
                }
            }

            public void handleResponse(BaseResponse<String> response){
                if (response.getStatus()==1){
                    getView().showMessage(response.getMessage());
                }else {
                    getView().showReport(response.getMessage());
                }
            }
        });
    }

    /**
     * Uses postUnfavorite and reports success by passing the server's message to showFavorite.
     * Failures go to showReport.
     */
    @Override
    public void cancelFavorite(HashMap<String, Object> maps, String url) {

        getModel().postUnfavorite(maps,url,new MyDFCallBack<BaseResponse<String>>(){

            @Override
            public void onSuccess(BaseResponse<String> response) {
                handleResponse(response);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView()!=null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView()!=null){
                    getView().showReport(responese.toString());
                }
            }

            public void handleResponse(BaseResponse<String> response){
                if (response.getStatus()==1){
                    getView().showFavorite(response.getMessage());
                }else {
                    getView().showReport(response.getMessage());
                }
            }
        });
    }

    /**
     * Posts through postReport. A status-1 reply's message goes to showGift, while failures and
     * transport errors go to showReport, as in every other method here.
     */
    @Override
    public void reportGame(HashMap<String, Object> maps, String url) {

        getModel().postReport(maps,url,new MyDFCallBack<BaseResponse<String>>(){

            @Override
            public void onSuccess(BaseResponse<String> response) {
                handleResponse(response);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView()!=null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView()!=null){
                    getView().showReport(responese.toString());
                }
            }

            public void handleResponse(BaseResponse<String> response){
                // Example: status 1 with message m calls showGift(m), and status 0 calls
                // showReport(m). An error before any reply calls showReport with the error's
                // toString().
                if (response.getStatus()==1){
                    getView().showGift(response.getMessage());
                }else {
                    getView().showReport(response.getMessage());
                }
            }
        });
    }
}
