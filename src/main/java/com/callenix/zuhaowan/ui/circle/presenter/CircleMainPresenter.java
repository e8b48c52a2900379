package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CircleNumBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleMainContract;
import com.callenix.zuhaowan.ui.circle.model.CircleMainModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * Drives the game circle screen. Each method sends one request through CircleMainModel and
 * forwards progress, results and errors to the view.
 */
public class CircleMainPresenter extends BasePresenter<CircleMainModel, CircleMainContract.View>
        implements CircleMainContract.Presenter {

    public CircleMainPresenter(CircleMainContract.View view) {
        super(view);
    }

    @Override
    protected CircleMainModel createModel() {
        return new CircleMainModel();
    }

    /**
     * 刷新游戏圈列表
     *
     * @param url
     * @param param
     */
    @Override
    public void doRefreshCircleGameList(String url, Map<String, Object> param) {
        // Refresh and load-more send the same request. They differ only in which view method
        // receives the list.
        getModel().loadCircleListData(url, param, new DFCallBack<List<GameCircleBean>>() {
            @Override
            public void onStart(Request request) {
                // The view may be gone by the time a callback runs, so each call checks getView()
                // first.
                if (null != getView())
                    getView().showProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Any status other than 1 is a failure: the server message is shown as a toast and
                // false is returned.
                if (response.getStatus() != 1) {
                    if (null != getView())
                        getView().showToastMsg(response.getMessage());
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<GameCircleBean> gameCircleBeans) {
                if (null != getView())
                    getView().doRefreshGameCircleResult(gameCircleBeans);
            }

            @Override
            public void onError(ErrorResponese error) {
                if (null != getView())
                    getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onFinish() {
                if (null != getView())
                    getView().hideProgress();
            }
        });
    }

    /**
     * 加载未读信息
     */
    @Override
    public void showUnReadMessage(String url, Map<String, Object> param) {
        // This callback receives the whole BaseResponse and checks the status itself. Failures go
        // to showLoadFailMsg rather than a toast.
        getModel().loadUnReadMessage(url, param, new MyDFCallBack<BaseResponse<CircleNumBean>>() {
            @Override
            public void onStart(Request request) {
                // super runs first, so the base callback's own start and finish handling still
                // happens.
                super.onStart(request);
                if (null != getView())
                    getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != getView())
                    getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<CircleNumBean> response) {
                Log.e("更新信息:", response.toString());
                // Only status 1 passes the data on; any other status shows the server message.
                if (response.getStatus() == 1) {
                    if (null != getView())
                        getView().showUnReadMessage(response.getData());
                } else {
                    if (null != getView())
                        getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (null != getView())
                    getView().showLoadFailMsg(error.toString());
            }
        });
    }

    /**
     * 加载更多游戏圈列表
     *
     * @param url
     * @param param
     */
    @Override
    public void doLoadMoreCircleGameList(String url, Map<String, Object> param) {
        // Same request as the refresh. The list goes to doLoadMoreGameCircleResult so the view can
        // handle it apart from a refresh.
        getModel().loadCircleListData(url, param, new DFCallBack<List<GameCircleBean>>() {
            @Override
            public void onStart(Request request) {
                if (null != getView())
                    getView().showProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (null != getView())
                        getView().showToastMsg(response.getMessage());
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<GameCircleBean> gameCircleBeans) {
                if (null != getView())
                    getView().doLoadMoreGameCircleResult(gameCircleBeans);
            }

            @Override
            public void onError(ErrorResponese error) {
                if (null != getView())
                    getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onFinish() {
                if (null != getView())
                    getView().hideProgress();
            }
        });
    }

    /**
     * Follow or unfollow. A status 1 response hands its data string to onAttentionSuccess.
     */
    @Override
    public void onAttention(String url, Map<String, Object> param) {
        getModel().onAttention(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    getView().onAttentionSuccess(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }
        });
    }

    /**
     * 点赞
     *
     * @param url
     * @param param
     */
    @Override
    public void onLick(String url, Map<String, Object> param) {
        // Like request. A status 1 response hands its data string to onLickSuccess.
        getModel().onLick(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    getView().onLickSuccess(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }
        });
    }

    @Override
    public void onDelete(String url, Map<String, Object> param) {
        // Deletes a post. A status 1 response hands its data string to onDeleteSuccess.
        getModel().onDelete(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    getView().onDeleteSuccess(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }
        });
    }
}
