/*
 * Drives the game search view from four network loads. Each load method asks the GameSearchModel
 * for data and hands it an anonymous MyDFCallBack: onStart shows the loading indicator, onFinish
 * hides it, onError passes the error text to the view, and onSuccess checks the response status
 * before calling the view's matching show method. The model comes from createModel via newModel,
 * and every callback casts getModel() and getView() to the search types, so both must be those
 * types when a load runs.
 */
package com.callenix.zuhaowan.ui.search.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.GameSearchAcountBean;
import com.callenix.zuhaowan.bean.GameSearchGameBean;
import com.callenix.zuhaowan.bean.MainSearchHotGameBean;
import com.callenix.zuhaowan.ui.search.contract.GameSearchContract;
import com.callenix.zuhaowan.ui.search.model.GameSearchModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class GameSearchPresenterImpl extends BasePresenter implements GameSearchContract.GameSearchPresenter {
    public GameSearchPresenterImpl(GameSearchContract.GameSearchView mView) {
        super(mView);
    }

    /**
     * Delegates to newModel so a subclass can swap in a different GameSearchModel while keeping a
     * specific return type. The casts in the load methods require whatever it returns to be a
     * GameSearchModel.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    protected GameSearchModel newModel() {
        return new GameSearchModel();
    }

    /**
     * Loads the game list; on status 1 the list in the response data goes to showGames.
     */
    @Override
    public void loadGames(String url, Map<String, Object> map) {
        ((GameSearchModel) getModel()).loadGameData(url, map, new MyDFCallBack<BaseResponse<List<GameSearchGameBean>>>() {
            @Override
            public void onStart(Request request) {
                ((GameSearchContract.GameSearchView) getView()).showRequestLoading();
            }

            // onSuccess only unwraps the typed reply; the status decision is made in
            // handleResponse.
            @Override
            public void onSuccess(BaseResponse<List<GameSearchGameBean>> t) {
                BaseResponse<List<GameSearchGameBean>> response = (BaseResponse<List<GameSearchGameBean>>) t;
                handleResponse(response);
            }

            @Override
            public void onFinish() {
                ((GameSearchContract.GameSearchView) getView()).hideRequestLoading();
            }

            // The whole ErrorResponese is shown through its toString, not just a message field.
            @Override
            public void onError(ErrorResponese responese) {
                ((GameSearchContract.GameSearchView) getView()).showErrorMessage(responese.toString());
            }

            // Only status 1 counts as success. Any other status, including zero, sends the
            // server's message to showErrorMessage, and showGames is not called.
            public void handleResponse(BaseResponse<List<GameSearchGameBean>> response) {
                if (response.getStatus() == 1) {
                    ((GameSearchContract.GameSearchView) getView()).showGames(response.getData());
                } else {
                    ((GameSearchContract.GameSearchView) getView()).showErrorMessage(response.getMessage());
                }
            }

        });
    }

    /**
     * Loads accounts through loadAccData. The reply data is a single GameSearchAcountBean, not a
     * list, and it reaches showAccount.
     */
    @Override
    public void loadAccounts(String url, Map<String, Object> map) {
        ((GameSearchModel) getModel()).loadAccData(url, map, new MyDFCallBack<BaseResponse<GameSearchAcountBean>>() {
            @Override
            public void onStart(Request request) {
                ((GameSearchContract.GameSearchView) getView()).showRequestLoading();
            }

            @Override
            public void onSuccess(BaseResponse<GameSearchAcountBean> t) {
                BaseResponse<GameSearchAcountBean> response = (BaseResponse<GameSearchAcountBean>) t;
                handleResponse(response);
            }

            @Override
            public void onFinish() {
                ((GameSearchContract.GameSearchView) getView()).hideRequestLoading();
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((GameSearchContract.GameSearchView) getView()).showErrorMessage(responese.toString());
            }

            // Status 1 passes the single account bean to showAccount; other statuses surface the
            // server message.
            public void handleResponse(BaseResponse<GameSearchAcountBean> response) {
                if (response.getStatus() == 1) {
                    ((GameSearchContract.GameSearchView) getView()).showAccount(response.getData());
                } else {
                    ((GameSearchContract.GameSearchView) getView()).showErrorMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Follows the same flow as loadAccounts but goes through loadAccDataMore, and a successful
     * reply goes to showAccountDetail instead.
     */
    @Override
    public void loadAccountDetail(String url, Map<String, Object> map) {
        ((GameSearchModel) getModel()).loadAccDataMore(url, map, new MyDFCallBack<BaseResponse<GameSearchAcountBean>>() {
            @Override
            public void onStart(Request request) {
                ((GameSearchContract.GameSearchView) getView()).showRequestLoading();
            }

            @Override
            public void onSuccess(BaseResponse<GameSearchAcountBean> t) {
                BaseResponse<GameSearchAcountBean> response = (BaseResponse<GameSearchAcountBean>) t;
                handleResponse(response);
            }

            @Override
            public void onFinish() {
                ((GameSearchContract.GameSearchView) getView()).hideRequestLoading();
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((GameSearchContract.GameSearchView) getView()).showErrorMessage(responese.toString());
            }

            public void handleResponse(BaseResponse<GameSearchAcountBean> response) {
                if (response.getStatus() == 1) {
                    ((GameSearchContract.GameSearchView) getView()).showAccountDetail(response.getData());
                } else {
                    ((GameSearchContract.GameSearchView) getView()).showErrorMessage(response.getMessage());
                }
            }

        });
    }

    /**
     * Reuses loadGameData, the same call loadGames makes, but types the callback for
     * MainSearchHotGameBean items, so the URL has to point at an endpoint that returns hot games.
     */
    @Override
    public void loadHotGames(String url, Map<String, Object> map) {
        ((GameSearchModel) getModel()).loadGameData(url, map, new MyDFCallBack<BaseResponse<List<MainSearchHotGameBean>>>() {
            // None of these callbacks null-check getView(), so they expect a view to be present
            // whenever they fire.
            @Override
            public void onStart(Request request) {
                ((GameSearchContract.GameSearchView) getView()).showRequestLoading();
            }

            @Override
            public void onSuccess(BaseResponse<List<MainSearchHotGameBean>> t) {
                BaseResponse<List<MainSearchHotGameBean>> response = (BaseResponse<List<MainSearchHotGameBean>>) t;
                handleResponse(response);
            }

            @Override
            public void onFinish() {
                ((GameSearchContract.GameSearchView) getView()).hideRequestLoading();
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((GameSearchContract.GameSearchView) getView()).showErrorMessage(responese.toString());
            }

            // Status 1 sends the hot game list to showHotGames. A reply with status 0, for
            // example, calls showErrorMessage with the reply's message, and showHotGames is never
            // called.
            public void handleResponse(BaseResponse<List<MainSearchHotGameBean>> response) {
                if (response.getStatus() == 1) {
                    ((GameSearchContract.GameSearchView) getView()).showHotGames(response.getData());
                } else {
                    ((GameSearchContract.GameSearchView) getView()).showErrorMessage(response.getMessage());
                }
            }

        });
    }
}
