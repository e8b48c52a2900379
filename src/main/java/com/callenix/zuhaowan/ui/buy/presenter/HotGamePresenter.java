/*
 * Loads the hot-games list for a View2 screen: loadHotGames posts through the HotGameModel made by
 * createModel and relays each callback stage to the view. The anonymous DFCallBack drives the
 * flow. onStart and onFinish bracket the request with onRequestStart and onRequestEnd, parseStatus
 * turns a non-1 status into a toast, and onError passes the error message to onLoadFailed.
 * onSuccess hands a non-null list to onHotGamesLoaded. Every view call first checks getView(), so
 * a detached view simply receives nothing.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.RentHotGameBean;
import com.callenix.zuhaowan.ui.buy.contract.HotGameContract;
import com.callenix.zuhaowan.ui.buy.model.HotGameModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class HotGamePresenter extends BasePresenter implements HotGameContract.Presenter2 {

    public HotGamePresenter(HotGameContract.View2 view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createHotGameModel();
    }

    /**
     * Typed factory behind createModel; the cast in loadHotGames depends on getModel() returning
     * the object built here.
     */
    protected HotGameModel createHotGameModel() {
        return new HotGameModel();
    }

    @Override
    public void loadHotGames(String url, HashMap<String, Object> params) {
        ((HotGameModel) getModel()).postHotGames(url, params, new DFCallBack<List<RentHotGameBean>>() {
            @Override
            public void onSuccess(List<RentHotGameBean> data) {
                handleList((List) data);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only a non-null response with a status other than 1 is rejected; a null response
                // falls through and returns true.
                if (response != null && response.getStatus() != 1) {
                    if (getView() != null) {
                        ((HotGameContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((HotGameContract.View2) getView()).onLoadFailed(responese.getMessage());
                }
            }

            public void handleList(List<RentHotGameBean> list) {
                // A null list is dropped without telling the view, so onHotGamesLoaded never
                // receives null from here.
                if (list == null) return;
                if (getView() != null) {
                    ((HotGameContract.View2) getView()).onHotGamesLoaded(list);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((HotGameContract.View2) getView()).onRequestEnd();
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((HotGameContract.View2) getView()).onRequestStart();
                }
            }
        });
    }
}
