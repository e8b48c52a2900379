/*
 * Drives the new-game screen through NewGameModel with one request for index data and three for
 * the game list: a plain list load, a load-more and a refresh. Every request shows progress in
 * onStart and hides it in onFinish. Each one routes a status 1 reply to its own view method
 * (loadNGameData, loadNGameDataRList, loadNGameDataMore, loadNGameDataRefresh), so the view can
 * tell the results apart. Any other status, or a transport error, goes to loadFailMsg.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.NewGameIndexBean;
import com.callenix.zuhaowan.bean.NewGameListBean;
import com.callenix.zuhaowan.ui.main.contract.NewGameContract;
import com.callenix.zuhaowan.ui.main.model.NewGameModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class NewGamePresenter extends BasePresenter<NewGameModel, NewGameContract.View> implements NewGameContract.Presenter {
    public NewGamePresenter(NewGameContract.View view) {
        super(view) ;
    }

    @Override
    public NewGameModel createModel() {
        return new NewGameModel();
    }

    @Override
    public void loadNGameData(HashMap<String, Object> params, String url) {
        // The index request returns a NewGameIndexBean, unlike the three list requests below,
        // which all return NewGameListBean.
        getModel().loadNGameData(params,url,new MyDFCallBack<BaseResponse<NewGameIndexBean>>(){
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            // onStart and onFinish bracket the request, so the showProgress here is paired with
            // the hideProgress in onFinish.
            @Override
            public void onStart(Request<BaseResponse<NewGameIndexBean>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<NewGameIndexBean> response) {
                // For example, a reply with status 1 passes the index data on, while a reply with
                // status 0 shows its message instead.
                if(response.getStatus()==1) {
                    getView().loadNGameData(response.getData());
                }else{
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // The error text is the ErrorResponese's toString(), not a server message.
                getView().loadFailMsg(responese.toString());
            }

            // Returns true for any response, so the status == 1 check in onSuccess decides between
            // delivering data and showing a failure message.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void loadNGameDataList(HashMap<String, Object> params, String url) {
        // The names differ across layers: loadNGameDataList calls the model's loadNGameList and
        // answers through the view's loadNGameDataRList.
        getModel().loadNGameList(params,url,new MyDFCallBack<BaseResponse<NewGameListBean>>(){
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<NewGameListBean>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<NewGameListBean> response) {
                if(response.getStatus()==1) {
                    getView().loadNGameDataRList(response.getData());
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
    public void loadNGameDataMore(HashMap<String, Object> params, String url) {
        // This request has the same response type as the list and refresh requests, and the
        // separate view method loadNGameDataMore is what lets the view handle this result apart
        // from those two.
        getModel().loadNGameDataMore(params,url,new MyDFCallBack<BaseResponse<NewGameListBean>>(){
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<NewGameListBean>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<NewGameListBean> response) {
                if(response.getStatus()==1) {
                    getView().loadNGameDataMore(response.getData());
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
    public void loadNGameDataRefresh(HashMap<String, Object> params, String url) {
        // Refresh uses its own model call and its own view method, loadNGameDataRefresh, so the
        // view can handle this result apart from the first list load and from load-more.
        getModel().loadNGameDataRefresh(params,url,new MyDFCallBack<BaseResponse<NewGameListBean>>(){
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<NewGameListBean>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<NewGameListBean> response) {
                if(response.getStatus()==1) {
                    getView().loadNGameDataRefresh(response.getData());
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
