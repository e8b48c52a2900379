/*
 * Connects the circle home view to a CircleHomeModel: each public method passes a URL and
 * parameter map to a model call, together with an anonymous callback that turns the server reply
 * into view calls. The two list methods share one flow and differ only in the boolean handed to
 * doLoadGameCricleResult: true for refresh, false for load more. The attention, delete, praise,
 * report and collect actions show progress on start and hide it on finish, then choose a success
 * or failure view call from the reply status, where 1 means success. Most methods first offer the
 * call to Robust's PatchProxy and return early when it reports the call as handled, so a hot patch
 * can replace that body.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleHomeContract;
import com.callenix.zuhaowan.ui.circle.model.CircleHomeModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * MVP的Presenter
 */

public class CircleHomePresenter extends BasePresenter<CircleHomeModel, CircleHomeContract.View> implements CircleHomeContract.Presenter {
    /**
     * Static, so every instance shares it. It is the redirect argument given to the
     * PatchProxy.proxy checks below, and those checks decide from it whether a patched body runs
     * instead of the code that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CircleHomePresenter(CircleHomeContract.View view) {
        super(view);
    }

    /**
     * Refresh load. Results reach the view with true as the first argument, which lets the view
     * tell them apart from load-more results, which pass false.
     */
    @Override
    public void doRefreshCircleGameList(String refreshUrl, Map<String, Object> refreshMap) {
        // When a patch handles the call, no request is sent and no callback runs.
        if (PatchProxy.proxy(new Object[]{refreshUrl, refreshMap}, this, changeQuickRedirect, false, 3554, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The load-more flow uses the same model method with its own URL and map, so both flows
        // get replies of the same shape.
        getModel().loadCircleListData(refreshUrl, refreshMap, new DFCallBack<CircleBean>() {

            // Does nothing on start. Unlike the action methods, list loads never call showProgress
            // here, but onFinish still calls hideProgress.
            @Override
            public void onStart(Request<CircleBean, ? extends Request> request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Methods that return a value read the patched value from result.result when
                // isSupported is set, because a bare early return cannot supply a boolean.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 3561, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // Any status other than 1, such as 0 or 2, counts as failure: the server message
                // is toasted and false is returned. Only status 1 returns true.
                if (baseResponse.getStatus() != 1) {
                    // The view may be gone by the time the reply arrives, so every list callback
                    // checks getView() for null before using it.
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(CircleBean listCircleGameBean) {
                if (PatchProxy.proxy(new Object[]{listCircleGameBean}, this, changeQuickRedirect, false, 3562, new Class[]{CircleBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // true marks this result as a refresh.
                    getView().doLoadGameCricleResult(true, listCircleGameBean);
                }

            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 3563, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The message shown is the error object's toString() text, not a field picked
                    // from it.
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3564, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Hides progress even though this flow never showed it, so an indicator shown
                    // elsewhere is cleared when the load ends.
                    getView().hideProgress();
                }

            }
        });
    }

    /**
     * Load-more variant. Its body matches doRefreshCircleGameList except for its own patch ids and
     * the false flag sent to the view.
     */
    @Override
    public void doLoadMoreCircleGameList(String loadMoreUrl, Map<String, Object> loadMoreMap) {
        if (PatchProxy.proxy(new Object[]{loadMoreUrl, loadMoreMap}, this, changeQuickRedirect, false, 3555, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().loadCircleListData(loadMoreUrl, loadMoreMap, new DFCallBack<CircleBean>() {
            @Override
            public void onStart(Request<CircleBean, ? extends Request> request) {

            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 3565, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // Same rule as the refresh flow: only status 1 passes, and any other status toasts
                // the server message.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(CircleBean listCircleGameBean) {
                if (PatchProxy.proxy(new Object[]{listCircleGameBean}, this, changeQuickRedirect, false, 3566, new Class[]{CircleBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // false marks this result as load more, not refresh.
                    getView().doLoadGameCricleResult(false, listCircleGameBean);

                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 3567, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3568, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });

    }

    /**
     * Follow action. From here on the callbacks call getView() directly with no null check, so the
     * view must still be attached while the request runs.
     */
    @Override
    public void onAttention(String attentionUrl, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{attentionUrl, map}, this, changeQuickRedirect, false, 3556, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().onAttention(attentionUrl, map, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3569, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                // MyDFCallBack's own start handling runs before the progress indicator appears.
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<Object> listBaseResponse) {
                if (PatchProxy.proxy(new Object[]{listBaseResponse}, this, changeQuickRedirect, false, 3571, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Logs the whole response at error level under a fixed tag before branching on its
                // status.
                Log.e("更新信息:", listBaseResponse.toString());
                // Status 1 toasts the server message and then reports a state. Any other status
                // shows the message as a load failure and reports no state.
                if (listBaseResponse.getStatus() == 1) {
                    getView().showToastMsg(listBaseResponse.getMessage());
                    // The state comes from the text of the data, not from a typed field. '1' is
                    // tested before '2', so text holding both, such as '12' or '21', gives '1'.
                    // Text holding neither, such as '0', keeps the default '0'.
                    String attentionState = "0";
                    String string = listBaseResponse.getData().toString();
                    if (string.contains("1")) {
                        attentionState = "1";
                    } else if (string.contains("2")) {
                        attentionState = "2";
                    }

                    // The view receives exactly one of '0', '1' or '2'.
                    getView().onAttentionSuccess(attentionState);
                } else {
                    getView().showLoadFailMsg(listBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 3572, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().showLoadFailMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3570, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Base finish handling runs before progress is hidden, the reverse of the order in
                // onStart.
                super.onFinish();
                getView().hideProgress();
            }
        });
    }

    /**
     * Delete action. Progress brackets the request just as in onAttention.
     */
    @Override
    public void onDelete(String deleteUrl, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{deleteUrl, map}, this, changeQuickRedirect, false, 3559, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().onDelete(deleteUrl, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3581, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> listBaseResponse) {
                if (PatchProxy.proxy(new Object[]{listBaseResponse}, this, changeQuickRedirect, false, 3583, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.e("更新信息:", listBaseResponse.toString());
                // Status 1 sends the server message to onDeleteSuccess, and any other status sends
                // it to showLoadFailMsg.
                if (listBaseResponse.getStatus() == 1) {
                    getView().onDeleteSuccess(listBaseResponse.getMessage());
                } else {
                    getView().showLoadFailMsg(listBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 3584, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Transport or parse errors reach the view as the error's toString() text.
                getView().showLoadFailMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3582, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                getView().hideProgress();
            }
        });
    }

    /**
     * Takes a HashMap rather than a Map, and the proxy's parameter-type array lists HashMap.class
     * to match, so changing the signature means updating both.
     */
    @Override
    public void doPraise(String doPraiseUrl, HashMap<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{doPraiseUrl, map}, this, changeQuickRedirect, false, 3560, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().loadPraise(doPraiseUrl, map, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3585, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                getView().showProgress();

            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3587, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Logs the full response under its own tag before the status branch.
                Log.e("点赞:", response.toString());
                // Three outcomes: status 1 goes to onDoPraise, status 2 to onDoPraiseFail, and any
                // other status only toasts the message. No failure message is shown for those
                // other statuses.
                if (response.getStatus() == 1) {
                    getView().onDoPraise(response.getMessage());
                } else if (response.getStatus() == 2) {
                    getView().onDoPraiseFail(response.getMessage());
                } else {
                    getView().showToastMsg(response.getMessage());
                }
            }

            // Accepts every status, which leaves the sorting of statuses to onSuccess above.
            // Unlike the other overrides, it has no PatchProxy check, so a patch cannot replace
            // it.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 3588, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Same error path as the other actions: the error's text goes to showLoadFailMsg.
                getView().showLoadFailMsg(responese.toString());

            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3586, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                getView().hideProgress();

            }
        });
    }

    /**
     * Report action. It uses the same progress pattern as delete, and status 1 sends the message
     * to onReportSuccess.
     */
    @Override
    public void onReport(String reportUrl, Map<String, Object> reportMap) {
        if (PatchProxy.proxy(new Object[]{reportUrl, reportMap}, this, changeQuickRedirect, false, 3557, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().onReport(reportUrl, reportMap, new MyDFCallBack<BaseResponse<String>>() {


            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3573, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> listBaseResponse) {
                if (PatchProxy.proxy(new Object[]{listBaseResponse}, this, changeQuickRedirect, false, 3575, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.e("更新信息:", listBaseResponse.toString());
                // Any status other than 1 shows the server message as a failure and never calls
                // onReportSuccess.
                if (listBaseResponse.getStatus() == 1) {
                    getView().onReportSuccess(listBaseResponse.getMessage());
                } else {
                    getView().showLoadFailMsg(listBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 3576, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().showLoadFailMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3574, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                getView().hideProgress();
            }
        });
    }

    /**
     * Collect action. Status 1 sends the server message to onCollectSuccess, and any other status
     * sends it to showLoadFailMsg.
     */
    @Override
    public void onCollect(String collectUrl, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{collectUrl, map}, this, changeQuickRedirect, false, 3558, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request goes out through the model's onReport method, carrying the collect URL and
        // map. The callback passed here, not the model method, decides which view call follows.
        getModel().onReport(collectUrl, map, new MyDFCallBack<BaseResponse<String>>() {


            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3577, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> listBaseResponse) {
                if (PatchProxy.proxy(new Object[]{listBaseResponse}, this, changeQuickRedirect, false, 3579, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.e("更新信息:", listBaseResponse.toString());
                if (listBaseResponse.getStatus() == 1) {
                    // Only this callback calls onCollectSuccess, so changing the status rule here
                    // changes when the view treats a collect as done.
                    getView().onCollectSuccess(listBaseResponse.getMessage());
                } else {
                    getView().showLoadFailMsg(listBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 3580, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().showLoadFailMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3578, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                getView().hideProgress();
            }
        });
    }

    /**
     * Returns a new CircleHomeModel on each call unless a patch supplies one.
     */
    @Override
    public CircleHomeModel createModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3553, new Class[0], CircleHomeModel.class);
        if (result.isSupported) {
            // The patch must return a CircleHomeModel, otherwise this cast throws
            // ClassCastException.
            return (CircleHomeModel) result.result;
        }
        return new CircleHomeModel();
    }

}
