/*
 * Sends three kinds of game-search request through NewGameSearchModel and hands each outcome to
 * NewGameSearchContract.View. Every public method passes the caller's parameter map and url
 * unchanged to the model, with its own MyDFCallBack. Each callback shows progress on start and
 * hides it on finish, and it passes error text to loadFailMsg. Only a status of 1 counts as
 * success; the response data then goes to a different view method per request. All view calls go
 * through getView(), so the view given to the constructor receives every result.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.GameSearchKeyBean;
import com.callenix.zuhaowan.bean.NewGameSearchBean;
import com.callenix.zuhaowan.ui.newgame.contract.NewGameSearchContract;
import com.callenix.zuhaowan.ui.newgame.model.NewGameSearchModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class NewGameSearchPresenter extends BasePresenter<NewGameSearchModel, NewGameSearchContract.View> implements NewGameSearchContract.Presenter {

    /**
     * Builds a new model on each call and holds no reference of its own; the requests below reach
     * the model through getModel().
     */
    @Override
    public NewGameSearchModel createModel() {
        return (NewGameSearchModel) new NewGameSearchModel();
    }

    /**
     * The view is stored by BasePresenter and read back through getView() in every callback below.
     */
    public NewGameSearchPresenter(NewGameSearchContract.View view) {
        super(view);
    }

    @Override
    public void loadSData(HashMap<String, Object> jo, String url) {
        // The map and url are not checked or changed here, so the caller must supply everything
        // the endpoint needs.
        getModel().loadSData(jo, url, new MyDFCallBack<BaseResponse<NewGameSearchBean>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            // The status is checked in onSuccess instead.
            @Override
            public boolean parseStatus(BaseResponse returnBean) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<NewGameSearchBean> returnBean) {
                // For example, status 1 delivers the NewGameSearchBean to loadData, while status 0
                // or any other value sends the server's message to loadFailMsg and drops the data.
                if (returnBean.getStatus() == 1) {
                    getView().loadData(returnBean.getData());
                } else {
                    getView().loadFailMsg(returnBean.getMessage());
                }
            }
        });
    }


    @Override
    public void loadKeyData(HashMap<String, Object> jo, String url) {
        // Same flow as loadSData, but a successful response carries a GameSearchKeyBean and is
        // routed to loadSearch instead of loadData.
        getModel().loadKeyData(jo, url, new MyDFCallBack<BaseResponse<GameSearchKeyBean>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse returnBean) {
                // Returns true for the same reason as in loadSData, so status 1 is checked in
                // onSuccess below.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<GameSearchKeyBean> returnBean) {
                if (returnBean.getStatus() == 1) {
                    getView().loadSearch(returnBean.getData());
                } else {
                    getView().loadFailMsg(returnBean.getMessage());
                }
            }
        });
    }

    @Override
    public void loadSubGame(HashMap<String, Object> jo, String url) {
        // Here the payload is a plain String, and on status 1 that data string itself is passed to
        // loadsubgame.
        getModel().loadSubGame(jo, url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse returnBean) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> returnBean) {
                if (returnBean.getStatus() == 1) {
                    getView().loadsubgame(returnBean.getData());
                } else {
                    getView().loadFailMsg(returnBean.getMessage());
                }
            }
        });
    }
}
