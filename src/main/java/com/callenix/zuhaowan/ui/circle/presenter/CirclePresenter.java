/*
 * Passes game-circle list loads and follow, unfollow, top and untop actions from a
 * GameCircleListContract.View to a GameCircleListModel, and feeds each asynchronous result back to
 * the view. Each public method hands its URL and params to the matching model call along with a
 * new anonymous callback. That callback signals request start and finish, routes data or errors to
 * view methods, and checks getView() for null before every view call. List loads use DFCallBack,
 * whose parseStatus gate turns a non-1 status into a toast. Single actions use MyDFCallBack and
 * check status 1 inside a local handleResponse, reporting failures through showError.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.GameCircleListContract;
import com.callenix.zuhaowan.ui.circle.model.GameCircleListModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * Implements GameCircleListContract.Presenter2 and casts getModel() to GameCircleListModel in
 * every method, so the model built by createModel must be of that type.
 */
public class CirclePresenter extends BasePresenter implements GameCircleListContract.Presenter2 {
    @Override
    protected IBaseModel createModel() {
        // Delegates to newModel, whose return type is GameCircleListModel, so an override can swap
        // the model while keeping the casts below valid.
        return newModel();
    }

    public CirclePresenter(GameCircleListContract.View view) {
        super(view);
    }

    /**
     * Protected so a subclass can supply another GameCircleListModel, for example one pointing at
     * test data, without touching the request methods.
     */
    protected GameCircleListModel newModel() {
        return new GameCircleListModel();
    }

    /**
     * Loads a list and replaces what the view shows through showCircleList; loadMoreCircleList
     * differs only in calling showMoreCircleList, so which page is fetched depends on the caller's
     * params.
     */
    @Override
    public void loadCircleList(String addCircleUrl, Map<String,Object> params) {
        ((GameCircleListModel) getModel()).loadCircleList(addCircleUrl, params, new DFCallBack<List<GameCircleBean>>() {
            @Override
            public void onSuccess(List<GameCircleBean> gameCircleBeans) {
                // Hands the parsed list to the local helper, which logs it and forwards it to the
                // view.
                onCirclesLoaded(gameCircleBeans);
            }

            @Override
            public void onStart(Request request) {
                // Lets the view show its loading state before the request runs; onFinish below
                // ends it.
                if (getView() != null) {
                    ((GameCircleListContract.View) getView()).onRequestStart();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Any status other than 1 counts as a failure: the server's message is shown as a
                // toast and false is returned to DFCallBack. For example, status 0 with message
                // "x" shows "x" and returns false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((GameCircleListContract.View) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            // A local helper on the anonymous callback, not part of DFCallBack, so only onSuccess
            // here reaches it.
            public void onCirclesLoaded(List<GameCircleBean> dataBeanList) {
                // Logs the whole list's toString at error level under a fixed tag.
                Log.e("更新信息:", dataBeanList.toString());
                if (getView() != null) {
                    ((GameCircleListContract.View) getView()).showCircleList(dataBeanList);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Transport or parsing errors go to showError as the error object's string form,
                // unlike status failures, which use a toast.
                if (getView() != null) {
                    ((GameCircleListContract.View) getView()).showError(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                // Ends the loading state started in onStart, whether the request succeeded or
                // failed.
                if (getView() != null) {
                    ((GameCircleListContract.View) getView()).onRequestFinish();
                }
            }
        });
    }

    /**
     * Uses MyDFCallBack with the full BaseResponse wrapper, so status is checked in handleResponse
     * rather than in a parseStatus hook.
     */
    @Override
    public void followCircle(String addCircleUrl, Map<String,Object> params) {
        ((GameCircleListModel) getModel()).followCircle(addCircleUrl, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onStart(Request request) {
                // The base callback's onStart runs before the view is told, keeping any handling
                // in MyDFCallBack first.
                super.onStart(request);
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).onRequestStart();
                }
            }

            @Override
            public void onFinish() {
                // As in onStart, the base class handles finish before the view's loading state is
                // cleared.
                super.onFinish();
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).onRequestFinish();
                }
            }

            // Status 1 passes the response's data string to onFollowCircle; any other status
            // passes the server message to showError instead of a toast.
            public void handleResponse(BaseResponse<String> response){
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    if(getView() != null){
                        ((GameCircleListContract.View) getView()).onFollowCircle(response.getData());
                    }
                } else {
                    if(getView() != null){
                        ((GameCircleListContract.View) getView()).showError(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                // Network-level failures show the error object's string form.
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).showError(error.toString());
                }
            }

        });
    }

    /**
     * Same flow as loadCircleList, including the toast on a non-1 status, but the list is handed
     * to showMoreCircleList so the view can append it.
     */
    @Override
    public void loadMoreCircleList(String addCircleUrl, Map<String,Object> params) {
        ((GameCircleListModel) getModel()).loadCircleList(addCircleUrl, params, new DFCallBack<List<GameCircleBean>>() {
            @Override
            public void onSuccess(List<GameCircleBean> gameCircleBeans) {
                onCirclesLoaded(gameCircleBeans);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((GameCircleListContract.View) getView()).onRequestStart();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // A non-1 status shows a toast and returns false, as in loadCircleList.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((GameCircleListContract.View) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            public void onCirclesLoaded(List<GameCircleBean> dataBeanList) {
                Log.e("更新信息:", dataBeanList.toString());
                // The only line that differs from the first-page callback: results go to
                // showMoreCircleList.
                if (getView() != null) {
                    ((GameCircleListContract.View) getView()).showMoreCircleList(dataBeanList);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((GameCircleListContract.View) getView()).showError(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((GameCircleListContract.View) getView()).onRequestFinish();
                }
            }
        });
    }

    /**
     * Mirrors followCircle; only the model call and the success method, onUnfollowCircle, differ.
     */
    @Override
    public void unfollowCircle(String addCircleUrl, Map<String,Object> params) {
        ((GameCircleListModel) getModel()).unfollowCircle(addCircleUrl, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).onRequestStart();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).onRequestFinish();
                }
            }

            public void handleResponse(BaseResponse<String> response){
                Log.e("更新信息:", response.toString());
                // Status 1 forwards the data string to onUnfollowCircle; otherwise the message
                // goes to showError.
                if (response.getStatus() == 1) {
                    if(getView() != null){
                        ((GameCircleListContract.View) getView()).onUnfollowCircle(response.getData());
                    }
                } else {
                    if(getView() != null){
                        ((GameCircleListContract.View) getView()).showError(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).showError(error.toString());
                }
            }

        });
    }

    /**
     * Mirrors followCircle, calling the model's topCircle and reporting success through
     * onTopCircle.
     */
    @Override
    public void topCircle(String addCircleUrl, Map<String,Object> params) {
        ((GameCircleListModel) getModel()).topCircle(addCircleUrl, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).onRequestStart();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).onRequestFinish();
                }
            }

            public void handleResponse(BaseResponse<String> response){
                Log.e("更新信息:", response.toString());
                // Status 1 forwards the data to onTopCircle; any other status shows the message
                // through showError.
                if (response.getStatus() == 1) {
                    if(getView() != null){
                        ((GameCircleListContract.View) getView()).onTopCircle(response.getData());
                    }
                } else {
                    if(getView() != null){
                        ((GameCircleListContract.View) getView()).showError(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).showError(error.toString());
                }
            }

        });
    }

    /**
     * Mirrors topCircle, calling untopCircle on the model and onUntopCircle on the view.
     */
    @Override
    public void untopCircle(String addCircleUrl, Map<String,Object> params) {
        ((GameCircleListModel) getModel()).untopCircle(addCircleUrl, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).onRequestStart();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).onRequestFinish();
                }
            }

            public void handleResponse(BaseResponse<String> response){
                Log.e("更新信息:", response.toString());
                // Status 1 forwards the data to onUntopCircle; otherwise the message goes to
                // showError.
                if (response.getStatus() == 1) {
                    if(getView() != null){
                        ((GameCircleListContract.View) getView()).onUntopCircle(response.getData());
                    }
                } else {
                    if(getView() != null){
                        ((GameCircleListContract.View) getView()).showError(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).showError(error.toString());
                }
            }

        });
    }

    /**
     * Unlike the other actions, this call does not tell the view a request started, but onFinish
     * still calls onRequestFinish, so the view receives a finish without a matching start.
     */
    @Override
    public void checkFollowState(String followCircleUrl, Map<String,Object> followParams) {
        ((GameCircleListModel) getModel()).checkFollowState(followCircleUrl, followParams, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                handleResponse(baseResponse);
            }

            @Override
            public void onStart(Request request) {
                // Only the base callback's onStart runs; onRequestStart is not called here.
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView() != null){
                    ((GameCircleListContract.View) getView()).onRequestFinish();
                }
            }

            public void handleResponse(BaseResponse<String> response){
                Log.e("更新信息:", response.toString());
                // A status of 1 only means the check itself succeeded; the follow state is read
                // from the data string.
                if (response.getStatus() == 1) {
                    // "1".equals also handles null data: "1" gives true, while "0", any other
                    // string or null gives false.
                    if(getView() != null){
                        ((GameCircleListContract.View) getView()).onFollowState("1".equals(response.getData()));
                    }
                } else {
                    if(getView() != null){
                        ((GameCircleListContract.View) getView()).showError(response.getMessage());
                    }
                }
            }

            // Left empty, so a failed check shows no error; onFinish still calls onRequestFinish.
            @Override
            public void onError(ErrorResponese error) {
            }

        });
    }

}
