/*
 * Presenter for the circle message list: it passes caller-built parameter maps and URLs to
 * CirMsgModel for three requests (load the list, delete, and "repet") and turns each asynchronous
 * reply into View calls. All three methods use the same callback order: onStart shows progress,
 * onSuccess branches on status, onError reports the error text, and onFinish hides progress. The
 * view comes in through the constructor, and the model comes from createModel.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CirMsgBean;
import com.callenix.zuhaowan.ui.circle.contract.CirMsgContract;
import com.callenix.zuhaowan.ui.circle.model.CirMsgModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class CirMsgPresenter extends BasePresenter<CirMsgModel,CirMsgContract.View> implements CirMsgContract.Presenter{

    public CirMsgPresenter(CirMsgContract.View view) {
        super(view);
    }
    @Override
    public CirMsgModel createModel() {
        return new CirMsgModel();
    }
    /**
     * 获取列表数据
     * @param map
     * @param url
     */
    @Override
    public void getData( HashMap<String,Object> map,String url) {
        getModel().loadMsgData(map,url, new MyDFCallBack<BaseResponse<CirMsgBean>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }
            @Override
            public boolean parseStatus(BaseResponse response) {
                // Returns true for any response, so status is checked below in onSuccess by
                // comparing getStatus() with 1.
                return true;
            }
            @Override
            public void onSuccess(BaseResponse<CirMsgBean> response) {
                // Status 1 means success and hands the CirMsgBean payload to getDataResult; any
                // other value, for example 0, sends the server's message to loadFailMsg instead.
                if(response.getStatus()==1) {
                    getView().getDataResult(response.getData());
                }else{
                    getView().loadFailMsg(response.getMessage());
                }
            }
            @Override
            public void onError(ErrorResponese responese) {
                // The error object's toString() text goes to the same loadFailMsg used for a non-1
                // status, so the view shows both kinds of failure the same way.
                getView().loadFailMsg(responese.toString());
            }
            @Override
            public void onFinish() {
                // Pairs with showProgress in onStart.
                getView().hideProgress();
            }
        });
    }
    /**
     * 删除列表
     * @param map
     * @param url
     */
    @Override
    public void loadDel(HashMap<String,Object> map,String url){
        // Same pattern as getData, but the payload type is String and, on status 1, only the
        // response message reaches loaDel.
        getModel().loadDel(map,url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if(response.getStatus()==1) {
                    getView().loaDel(response.getMessage());
                }else{
                    getView().loadFailMsg(response.getMessage());
                }
            }
            @Override
            public void onError(ErrorResponese responese) {
                getView().loadFailMsg(responese.toString());

            }
            @Override
            public void onFinish() {
                getView().hideProgress();
            }
        });
    }
    /**
     * 勾选列表
     * @param map
     * @param url
     */
    @Override
    public void loadRepet(HashMap<String,Object> map,String url){
        // Same pattern again; on status 1 the response message is passed to the view's loadRepet.
        getModel().loadRepet(map,url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if(response.getStatus()==1) {
                    getView().loadRepet(response.getMessage());
                }else{
                    getView().loadFailMsg(response.getMessage());
                }
            }
            @Override
            public void onError(ErrorResponese responese) {
                getView().loadFailMsg(responese.toString());

            }
            @Override
            public void onFinish() {
                // Pairs with showProgress in onStart.
                getView().hideProgress();
            }
        });
    }
}
