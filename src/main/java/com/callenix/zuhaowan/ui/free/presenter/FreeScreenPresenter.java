/*
 * Presenter for the free-game screen: each public load method asks the model for one kind of data
 * (all games, filter options, free games, zones, servers) and hands the result to a matching view
 * method. Results arrive later through callbacks, when the view may already be gone, so most
 * callbacks check getView() for null first. Filter, zone and server loads all use the model's
 * loadZonegame and differ only in the response type and the view method called. Status 1 marks
 * success; for other statuses the server message is shown, except in loadGameAll. Progress is
 * shown on start and hidden on finish.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AllGameBean;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.FreeGameBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.ui.free.contract.FreeScreenContract;
import com.callenix.zuhaowan.ui.free.model.FreeScreenModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class FreeScreenPresenter extends BasePresenter<FreeScreenModel,FreeScreenContract.View> implements FreeScreenContract.Presenter{

    //加载全部游戏
    @Override
    public void loadGameAll(String url) {
        // Only a status-1 response reaches the view. Other statuses are dropped with no message,
        // errors show the error object's text, and no progress is shown. The model is used without
        // a null check.
        getModel().loadAllGameData(url, new MyDFCallBack<BaseResponse<List<AllGameBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AllGameBean>> response) {
                if(response.getStatus() == 1){
                    if(getView() != null){
                        getView().loadAllGame(response.getData());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView() != null){
                    // The user sees the error object's toString() text, so its format comes from
                    // ErrorResponese.
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }

    //加载筛选条件数组
    @Override
    public void loadFilterArr(HashMap<String,Object> pam, String url) {
        // With no model, the call returns quietly: no request is sent, no progress is shown and
        // the view gets no message.
        if(getModel() != null){
            getModel().loadZonegame(pam, url, new MyDFCallBack<BaseResponse<FilterArrBean>>() {

                @Override
                public void onStart(Request request) {
                    // The base handling runs first, and only then is the view told to show
                    // progress.
                    super.onStart(request);
                    if(getView() != null){
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(getView() != null){
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<FilterArrBean> response) {
                    // On a non-1 status the server's message is shown, not the error text, so the
                    // user sees why the filter options did not load.
                    if(response.getStatus() == 1){
                        if(getView() != null){
                            getView().loadFilterArr(response.getData());
                        }
                    }else{
                        if(getView() != null){
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }
    }

    @Override
    public FreeScreenModel createModel() {
        return new FreeScreenModel();
    }

    public FreeScreenPresenter(FreeScreenContract.View view) {
        super(view);
    }

    @Override
    public void loadFreeGameAll(HashMap<String, Object> pam, String url) {
        // The model and the view must both be non-null for the whole request, since no callback in
        // this method checks either of them.
        getModel().loadFreeAllgame(pam, url, new MyDFCallBack<BaseResponse<FreeGameBean>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            // Answers true for every response, whatever its status; the status-1 check is made in
            // onSuccess instead.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<FreeGameBean> response) {
                // Because parseStatus passes every response, non-1 statuses reach this branch and
                // show the server message.
                if(response.getStatus() == 1){
                    getView().loadAllFreeGame(response.getData());
                }else{
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().showLoadFailMsg(responese.toString());
            }
        });
    }

    @Override
    public void loadZoneGame(HashMap<String, Object> pam, String url) {
        if(getModel() != null){
            // Same model call as loadFilterArr; only the callback's response type, a list of
            // zones, and the view method differ.
            getModel().loadZonegame(pam, url, new MyDFCallBack<BaseResponse<List<GameZoneBean>>>() {

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if(getView() != null){
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(getView() != null){
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<GameZoneBean>> response) {
                    if(response.getStatus() == 1){
                        if(getView() != null){
                            getView().loadZone(response.getData());
                        }
                    }else{
                        if(getView() != null){
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }
    }

    //加载区服
    @Override
    public void loadServiceGame(HashMap<String, Object> pam, String url) {
        if(getModel() != null){
            // Same pattern again, this time for the server list; pam and url are handed to the
            // model as given.
            getModel().loadZonegame(pam, url, new MyDFCallBack<BaseResponse<List<GameServiceBean>>>() {

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if(getView() != null){
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(getView() != null){
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<GameServiceBean>> response) {
                    if(response.getStatus() == 1){
                        if(getView() != null){
                            getView().loadService(response.getData());
                        }
                    }else{
                        if(getView() != null){
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }
    }
}
