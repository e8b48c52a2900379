/*
 * Loads new-game goods and submits a new-game entry through NewGameModel, routing each server
 * reply to the view. The first load and the load-more path share the view's loadNGameData method
 * and differ only by its boolean flag: true from loadNGameData and false from loadNGameDataMore.
 * Status 1 counts as success, and any other status or a transport error goes to loadFailMsg. Every
 * onFinish hides progress, but only loadNGameSub shows it when it starts.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.NewGameGoodBean;
import com.callenix.zuhaowan.ui.main.contract.NewGameGoodContract;
import com.callenix.zuhaowan.ui.main.model.NewGameModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class NewGameGoodPresenter extends BasePresenter<NewGameModel, NewGameGoodContract.View> implements NewGameGoodContract.Presenter {
    public NewGameGoodPresenter(NewGameGoodContract.View view) {
        super(view) ;
    }

    @Override
    public NewGameModel createModel() {
        return new NewGameModel();
    }

    @Override
    public void loadNGameData(HashMap<String, Object> params, String url) {
        // onStart is left empty here, so no progress indicator is shown for this load, yet
        // onFinish still calls hideProgress.
        getModel().loadNGameData(params,url,new MyDFCallBack<BaseResponse<NewGameGoodBean>>(){
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<NewGameGoodBean>, ? extends Request> request) {

            }

            @Override
            public void onSuccess(BaseResponse<NewGameGoodBean> response) {
                if(response.getStatus()==1) {
                    // Passing true tells the view that this data came from loadNGameData;
                    // loadNGameDataMore passes false to the same method.
                    getView().loadNGameData(true,response.getData());
                }else{
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Unlike the status branch, errors reach the view as the ErrorResponese's
                // toString() rather than as a message field.
                getView().loadFailMsg(responese.toString());
            }

            // Returns true for any response, so the status == 1 check in onSuccess is what chooses
            // between delivering data and showing a failure message.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void loadNGameDataMore(HashMap<String, Object> params, String url) {
        getModel().loadNGameDataMore(params,url,new MyDFCallBack<BaseResponse<NewGameGoodBean>>(){
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
            @Override
            public void onStart(Request<BaseResponse<NewGameGoodBean>, ? extends Request> request) {
            }

            @Override
            public void onSuccess(BaseResponse<NewGameGoodBean> response) {
                if(response.getStatus()==1) {
                    // This is the same view method as the first load, with false marking the
                    // result as coming from load-more.
                    getView().loadNGameData(false,response.getData());
                }else{
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void loadNGameSub(HashMap<String, Object> params, String url) {
        // The reply body type is String, and on success the view receives the response's message
        // rather than its data.
        getModel().loadNGameSub(params, url,new MyDFCallBack<BaseResponse<String>>(){

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                // Only this request shows progress when it starts, and onFinish hides it again
                // once the call ends.
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if(response.getStatus()==1) {
                    getView().loadNGameSub(response.getMessage());
                }else{
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }
}
