/*
 * Relays the circle screen's requests (report, collect, delete, follow, like, join a circle, and
 * list refresh or paging) to CircleChooseHomeModel, then turns each server reply into calls on the
 * contract's View. Every public method hands its url and params to one model call, together with
 * an anonymous callback. Each callback checks getView() for null before most view calls, because
 * the view may be gone by the time the reply arrives. Status 1 counts as success throughout.
 * Handlers built on MyDFCallBack get the whole BaseResponse and branch in onSuccess, while
 * DFCallBack handlers also judge the status in parseStatus.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.JoinCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleChooseHomeContract;
import com.callenix.zuhaowan.ui.circle.model.CircleChooseHomeModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * The model type and the view contract are fixed by the generic arguments, so getModel() and
 * getView() below return CircleChooseHomeModel and CircleChooseHomeContract.View without casts.
 */
public class CircleChooseHomePresenter extends BasePresenter<CircleChooseHomeModel, CircleChooseHomeContract.View>
        implements CircleChooseHomeContract.Presenter {

    public CircleChooseHomePresenter(CircleChooseHomeContract.View view) {
        super(view);
    }

    /**
     * Returns a new model on every call; nothing in this class keeps a reference to it.
     */
    @Override
    public CircleChooseHomeModel createModel() {
        return new CircleChooseHomeModel();
    }

    /**
     * Report action: a status of 1 passes the server message to onReportSuccess, and any other
     * status shows that message through showLoadFailMsg.
     */
    @Override
    public void onReport(String url, Map<String, Object> params) {
        getModel().onReport(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The request may finish after the view is detached, so hiding progress is guarded
                // to avoid calling into a null view.
                if (null != getView()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> bean) {
                // Logs the full response at error level under a fixed tag, before the view check,
                // so replies are logged even when no view remains.
                Log.e("更新信息:", bean.toString());
                if (null == getView()) {
                    return;
                }
                // Only status 1 is success here; a reply with status 0, for example, shows its
                // message as a failure.
                if (bean.getStatus() == 1) {
                    getView().onReportSuccess(bean.getMessage());
                } else {
                    getView().showLoadFailMsg(bean.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (null != getView()) {
                    // Transport or parse failures reach the user as the error object's toString
                    // text.
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }

    /**
     * 刷新
     */
    @Override
    public void doRefreshCircleGameList(String url, Map<String, Object> params) {
        // Refresh: onStart is empty, so this path shows no progress when it starts, but onFinish
        // still hides any progress that is showing.
        getModel().loadCircleListData(url, params, new DFCallBack<JoinCircleBean>() {
            @Override
            public void onSuccess(JoinCircleBean result) {

                if (null != getView()) {
                    // true marks the result as coming from a refresh; doLoadMoreCircleGameList
                    // passes false for the same view method.
                    getView().doLoadGameCricleResult(true, result);
                }

            }

            @Override
            public void onStart(Request request) {
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // A status other than 1 is toasted and reported as false; status 1 returns true.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (null != getView()) {
                    getView().showLoadFailMsg(responese.toString());
                }

            }

            @Override
            public void onFinish() {
                if (null != getView()) {
                    getView().hideProgress();
                }
            }
        });
    }

    /**
     * 添加某个游戏论坛
     */
    @Override
    public void loadAddCircle(String url, Map<String, Object> params) {
        // Join a circle: onSuccess only logs the payload, and the view is told about the result
        // from parseStatus instead.
        getModel().loadAddCircle(url, params, new DFCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                Log.e("更新信息:", o.toString());
            }

            @Override
            public void onStart(Request request) {
                if (null != getView()) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Both outcomes return false. A non-1 status toasts the message, and status 1
                // hands the message to the view's loadAddCircle, so the view hears success from
                // here rather than from onSuccess.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                } else if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadAddCircle(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (null != getView()) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (null != getView()) {
                    getView().hideProgress();
                }
            }
        });

    }

    /**
     * 加载更多论坛列表
     */
    @Override
    public void doLoadMoreCircleGameList(String url, Map<String, Object> params) {
        // Load-more paging uses the same model call and status handling as the refresh, differing
        // only in the false flag passed to the view.
        getModel().loadCircleListData(url, params, new DFCallBack<JoinCircleBean>() {
            @Override
            public void onError(ErrorResponese responese) {
                if (null != getView()) {
                    getView().showLoadFailMsg(responese.toString());
                }

            }

            @Override
            public void onFinish() {
                if (null != getView()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }


            @Override
            public void onSuccess(JoinCircleBean result) {
                if (null != getView()) {
                    getView().doLoadGameCricleResult(false, result);
                }

            }
        });
    }

    @Override
    public void onAttention(String url, Map<String, Object> params) {
        // Follow or unfollow: on status 1 the message is toasted and the new follow state is
        // worked out from the response data.
        getModel().onAttention(url, params, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != getView()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> bean) {
                Log.e("更新信息:", bean.toString());
                if (null == getView()) {
                    return;
                }
                if (bean.getStatus() == 1) {
                    getView().showToastMsg(bean.getMessage());
                    // getData() must be non-null here, because toString is called on it directly.
                    String s = bean.getData().toString();
                    String isAttention = "0";
                    // "1" is checked before "2". So data "2" gives "2", data "12" gives "1", and
                    // data with neither digit leaves the default "0".
                    if (s.contains("1")) {
                        isAttention = "1";
                    } else if (s.contains("2")) {
                        isAttention = "2";
                    }
                    getView().onAttentionSuccess(isAttention);
                } else {
                    getView().showLoadFailMsg(bean.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (null != getView()) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }


    @Override
    public void onCollect(String url, Map<String, Object> params) {
        // Collect goes through the model's onReport method with the same success rule, but success
        // goes to onCollectSuccess.
        getModel().onReport(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != getView()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> bean) {
                Log.e("更新信息:", bean.toString());
                if (null == getView()) {
                    return;
                }
                if (bean.getStatus() == 1) {
                    getView().onCollectSuccess(bean.getMessage());
                } else {
                    getView().showLoadFailMsg(bean.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (null != getView()) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });

    }

    @Override
    public void onDelete(String url, Map<String, Object> params) {

        // Delete: status 1 passes the message to onDeleteSuccess, and any other status shows it
        // with showLoadFailMsg.
        getModel().onDelete(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != getView()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> bean) {
                Log.e("更新信息:", bean.toString());
                if (null == getView()) {
                    return;
                }
                if (bean.getStatus() == 1) {
                    getView().onDeleteSuccess(bean.getMessage());
                } else {
                    getView().showLoadFailMsg(bean.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (null != getView()) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }

    @Override
    public void doPraise(String url, HashMap<String, Object> params) {
        // Like action: the params arrive as a HashMap and go to the model's loadPraise.
        getModel().loadPraise(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != getView()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> bean) {
                Log.e("点赞:", bean.toString());
                if (null == getView()) {
                    return;
                }
                // Three outcomes: status 1 calls onDoPraise, status 2 calls onDoPraiseFail, and
                // any other status only toasts the message.
                if (bean.getStatus() == 1) {
                    getView().onDoPraise(bean.getMessage());
                } else if (bean.getStatus() == 2) {
                    getView().onDoPraiseFail(bean.getMessage());
                } else {
                    getView().showToastMsg(bean.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (null != getView()) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            // Returns true for every response, so status checking for likes lives entirely in
            // onSuccess above.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

        });

    }
}
