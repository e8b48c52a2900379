/*
 * Loads, adds and removes sub-game entries through a MySubGameModel and reports each result to a
 * MySubGameView. Each of the three methods passes its body and api to one model call with an
 * anonymous callback. The callback shows loading on start and hides it on finish. A status-1
 * response gives its MySubGameBean data to the matching view method. Any other status and any
 * transport error both reach showError as plain text, so the view cannot tell a server refusal
 * from a network failure.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.MySubGameBean;
import com.callenix.zuhaowan.ui.newgame.a.MySubGameContract;
import com.callenix.zuhaowan.ui.newgame.model.MySubGameModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class NewGameSubGamePresenter extends BasePresenter implements MySubGameContract.MySubGamePresenter {
    public NewGameSubGamePresenter(MySubGameContract.MySubGameView view) {
        super(view);
    }

    /**
     * Returns the model from createSubGameModel, the only type the request methods cast getModel()
     * to.
     */
    @Override
    protected IBaseModel createModel() {
        return createSubGameModel();
    }

    /**
     * Creates a new MySubGameModel on each call.
     */
    protected MySubGameModel createSubGameModel() {
        return new MySubGameModel();
    }

    /**
     * Posts through postSubGames. A status-1 response gives its data to showSubGames.
     */
    @Override
    public void loadSubGames(HashMap<String, Object> body, String api) {
        ((MySubGameModel) getModel()).postSubGames(body, api, new MyDFCallBack<BaseResponse<MySubGameBean>>() {
            // the status is evaluated in onSuccess
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            // Overrides the base onStart without calling super; onFinish below does the same, so
            // only the view's loading state is touched.
            @Override
            public void onStart(Request request) {
                ((MySubGameContract.MySubGameView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((MySubGameContract.MySubGameView) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<MySubGameBean> o) {
                BaseResponse<MySubGameBean> baseResponse = (BaseResponse<MySubGameBean>) o;
                // Status 1 is the sole success value; a response with status 0 or 2 ends in
                // showError carrying the server's message.
                if (baseResponse.getStatus() == 1) {
                    ((MySubGameContract.MySubGameView) getView()).showSubGames(baseResponse.getData());
                } else {
                    ((MySubGameContract.MySubGameView) getView()).showError(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                ((MySubGameContract.MySubGameView) getView()).showError(error.toString());
            }
        });
    }

    /**
     * Posts through postSubGameAdd. A status-1 response gives the returned MySubGameBean to
     * showAddResult.
     */
    @Override
    public void addSubGame(HashMap<String, Object> body, String api) {
        ((MySubGameModel) getModel()).postSubGameAdd(body, api, new MyDFCallBack<BaseResponse<MySubGameBean>>() {
            // the status is evaluated in onSuccess
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                ((MySubGameContract.MySubGameView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((MySubGameContract.MySubGameView) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<MySubGameBean> o) {
                BaseResponse<MySubGameBean> baseResponse = (BaseResponse<MySubGameBean>) o;
                if (baseResponse.getStatus() == 1) {
                    ((MySubGameContract.MySubGameView) getView()).showAddResult(baseResponse.getData());
                } else {
                    ((MySubGameContract.MySubGameView) getView()).showError(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                ((MySubGameContract.MySubGameView) getView()).showError(error.toString());
            }
        });
    }

    /**
     * Posts through postSubGameRemove. A status-1 response gives the returned MySubGameBean to
     * showRemoveResult, so the view receives the server's data rather than the entry it asked to
     * remove.
     */
    @Override
    public void removeSubGame(HashMap<String, Object> body, String api) {
        ((MySubGameModel) getModel()).postSubGameRemove(body, api, new MyDFCallBack<BaseResponse<MySubGameBean>>() {
            // the status is evaluated in onSuccess
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                ((MySubGameContract.MySubGameView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((MySubGameContract.MySubGameView) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<MySubGameBean> o) {
                BaseResponse<MySubGameBean> baseResponse = (BaseResponse<MySubGameBean>) o;

                if (baseResponse.getStatus() == 1) {
                    ((MySubGameContract.MySubGameView) getView()).showRemoveResult(baseResponse.getData());
                } else {
                    ((MySubGameContract.MySubGameView) getView()).showError(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                ((MySubGameContract.MySubGameView) getView()).showError(error.toString());
            }
        });
    }
}
