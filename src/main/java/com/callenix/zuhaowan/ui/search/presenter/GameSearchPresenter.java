/*
 * Runs the game-search screen's four requests: game search, account search, the next page of
 * accounts and hot games. Each method passes the url and parameter map to a GameSearchModel GET
 * and attaches an anonymous callback that turns the response into view calls. Every callback has
 * the same shape: show progress on start, deliver data only when the response status is 1, send
 * other statuses and errors to showFail, and hide progress on finish. The presenter keeps no
 * fields of its own; it reaches the model and view through getModel() and getView() from
 * BasePresenter.
 */
package com.callenix.zuhaowan.ui.search.presenter;

import com.callenix.library.base.BasePresenter;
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

/**
 * Typed on GameSearchContract.View, the interface with get-prefixed callbacks, not on the
 * GameSearchView interface in the same contract.
 */
public class GameSearchPresenter extends BasePresenter<GameSearchModel, GameSearchContract.View> implements GameSearchContract.Presenter {

    /**
     * The view goes up to BasePresenter, and getView() returns it inside each callback below.
     */
    public GameSearchPresenter(GameSearchContract.View baseView) {
        super(baseView);
    }

    /**
     * Supplies the model instance that getModel() returns for every request.
     */
    @Override
    public GameSearchModel createModel() {
        return new GameSearchModel();
    }

    @Override
    public void loadGameData(String s, final Map<String, Object> maps) {
        // The callback's type parameter sets how the body is read: a list of GameSearchGameBean
        // wrapped in BaseResponse.
        getModel().loadGameData(s, maps, new MyDFCallBack<BaseResponse<List<GameSearchGameBean>>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<List<GameSearchGameBean>> accountDataBeanBaseResponse) {
                // Status 1 is the only value treated as success. With any other status, such as 0,
                // the server's message goes to showFail and the view gets no data.
                if (accountDataBeanBaseResponse.getStatus() == 1){
                    getView().getGameData(accountDataBeanBaseResponse.getData());
                }else{
                    getView().showFail(accountDataBeanBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                // Errors reach the view as the error object's toString text, not as a server
                // message.
                getView().showFail(error.toString());
            }

            @Override
            public void onFinish() {
                // Progress is hidden here, not in the success or error branches, so both outcomes
                // share one hide call.
                getView().hideProgress();
            }


        });
    }

    @Override
    public void loadAccountData(String s, Map<String, Object> maps) {
        // Follows the same flow as game search, but the body is a single GameSearchAcountBean, not
        // a list.
        getModel().loadAccData(s, maps, new MyDFCallBack<BaseResponse<GameSearchAcountBean>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<GameSearchAcountBean> accountDataBeanBaseResponse) {
                if (accountDataBeanBaseResponse.getStatus() == 1){
                    getView().getAccountData(accountDataBeanBaseResponse.getData());
                }else{
                    getView().showFail(accountDataBeanBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showFail(error.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

        });
    }

    @Override
    public void loadAccountDataMore(String s, Map<String, Object> maps) {
        // Uses loadAccDataMore and reports to getAccountDataMore, so the view gets this result
        // through a different callback from the first page's getAccountData.
        getModel().loadAccDataMore(s, maps, new MyDFCallBack<BaseResponse<GameSearchAcountBean>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<GameSearchAcountBean> accountDataBeanBaseResponse) {
                if (accountDataBeanBaseResponse.getStatus() == 1){
                    // On success the next page's bean goes to the view as is; this presenter does
                    // no merging with earlier pages.
                    getView().getAccountDataMore(accountDataBeanBaseResponse.getData());
                }else{
                    getView().showFail(accountDataBeanBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showFail(error.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

        });
    }

    @Override
    public void loadHotGame(String s, Map<String, Object> maps) {
        // Sends the request through the model's loadGameData GET, and reads the body as a list of
        // MainSearchHotGameBean.
        getModel().loadGameData(s, maps, new MyDFCallBack<BaseResponse<List<MainSearchHotGameBean>>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<List<MainSearchHotGameBean>> accountDataBeanBaseResponse) {
                if (accountDataBeanBaseResponse.getStatus() == 1){
                    // The list goes to getHotGame, while failures use the same showFail as the
                    // other three searches.
                    getView().getHotGame(accountDataBeanBaseResponse.getData());
                }else{
                    getView().showFail(accountDataBeanBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showFail(error.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

        });
    }
}
