/*
 * Sends the network requests behind a GameCircleBean detail view and reports the results back to
 * the view. Each public method passes its id and parameter map unchanged to the model, together
 * with an anonymous callback. Calls that return typed data (the bean, comment lists, a
 * CircleUserBean list) use DFCallBack, whose parseStatus rejects any status other than 1. Calls
 * that return a BaseResponse<String> use MyDFCallBack, which checks status 1 inside onSuccess
 * before calling the matching view success method. Each view call is guarded by a null check on
 * getView(). Most methods first let PatchProxy run a redirect installed on changeQuickRedirect in
 * place of their body.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.CircleCommentBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleUserBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.PostDetailContract;
import com.callenix.zuhaowan.ui.circle.model.PostDetailModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

/**
 * The presenter is bound to PostDetailModel and PostDetailContract.View through BasePresenter.
 * Apart from the redirect hook it holds no fields of its own, so nothing here tracks pending
 * requests. Each call builds a fresh callback object, and that callback is the only link between a
 * response and the view.
 */
public class PostDetailPresenter extends BasePresenter<PostDetailModel, PostDetailContract.View> implements PostDetailContract.Presenter {
    /**
     * Read by the PatchProxy.proxy calls in the presenter's own methods. Each anonymous callback
     * below declares its own static field with this name, which shadows this one inside the
     * callback. A redirect set here therefore does not reach the callback methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Hands the view to BasePresenter; the callbacks reach it only through getView(), never
     * through a captured reference.
     */
    public PostDetailPresenter(PostDetailContract.View view) {
        super(view);
    }


    /**
     * Supplies the model object that every request method below reaches through getModel().
     */
    @Override
    public PostDetailModel createModel() {
        // When a redirect on changeQuickRedirect reports support for this call, its result is cast
        // to PostDetailModel and returned, and the constructor below is skipped. Otherwise a new
        // PostDetailModel is built on each call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3741, new Class[0], PostDetailModel.class);
        if (proxy.isSupported) {
            return (PostDetailModel) proxy.result;
        }
        return new PostDetailModel();
    }

    /**
     * Requests the GameCircleBean for id, passing map to the model as given. A status-1 response
     * reaches the view's loadData. Any other status goes through showLoadFailMsg with the server
     * message, a transport error goes through showLoadFailMsg with the error's text, and onFinish
     * hides progress.
     */
    @Override
    public void loadData(String id, Map<String, Object> map) {
        // This is the same guard as in createModel, but for a void method: when the redirect
        // reports support, the method returns and no request is sent.
        if (PatchProxy.proxy(new Object[]{id, map}, this, changeQuickRedirect, false, 3742, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // The callback is typed on GameCircleBean, so onSuccess receives the bare bean, while
            // parseStatus sees the wrapping BaseResponse<GameCircleBean>.
            getModel().loadData(id, map, new DFCallBack<GameCircleBean>() {
                // This callback's own redirect hook; it is separate from the presenter's field
                // above.
                public static ChangeQuickRedirect changeQuickRedirect;

                // Left empty, so this request shows no progress when it starts, although onFinish
                // still calls hideProgress.
                @Override
                public void onStart(Request<GameCircleBean, ? extends Request> request) {

                }

                @Override
                public void onSuccess(GameCircleBean gameCircleBean) {
                    if (PatchProxy.proxy(new Object[]{gameCircleBean}, this, changeQuickRedirect, false, 3753, new Class[]{GameCircleBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // getView() is read again when the response arrives; if it returns null, the
                    // bean is dropped without any error.
                    if (getView() != null) {
                        getView().loadData(gameCircleBean);
                    }
                }

                // Transport-level failure path, as opposed to the status check in parseStatus
                // below.
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3754, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // Shows errorResponese.toString(). The action callbacks further down use
                        // getMessage() instead, so the text shown here is whatever
                        // ErrorResponese's toString produces.
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }

                // Hides progress without calling a super method, unlike the MyDFCallBack finish
                // handlers below.
                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3755, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                // Decides whether a response counts as a success. Only status 1 passes. With
                // status 0 and message "m", the view gets showLoadFailMsg("m") and false is
                // returned. Status 2 fails the same way, because the test is inequality with 1.
                // With status 1 nothing is shown and true is returned.
                @Override
                public boolean parseStatus(BaseResponse<GameCircleBean> baseResponse) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 3752, new Class[]{BaseResponse.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        // A redirect's boxed Boolean result is unboxed and returned in place of
                        // the status check.
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showLoadFailMsg(baseResponse.getMessage());
                        }
                        return false;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Sends a comment delete for id with map. The raw BaseResponse<String> goes to a MyDFCallBack.
     * Unlike the DFCallBack requests, this request shows progress when it starts and reports every
     * failure as a toast, not through showLoadFailMsg.
     */
    @Override
    public void onCommentDel(String id, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{id, map}, this, changeQuickRedirect, false, 3751, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // The callback's type parameter is the whole BaseResponse<String>, so onSuccess gets
            // the status and message as well as the data, and must check the status itself.
            getModel().onCommentDel(id, map, new MyDFCallBack<BaseResponse<String>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3756, new Class[]{Request.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The base onStart runs before progress is shown; removing this call would
                    // skip whatever MyDFCallBack does when a request starts.
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }

                }

                @Override
                public void onSuccess(BaseResponse<String> baseResponse) {
                    if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 3758, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Logs the whole response at error level under a fixed tag on every success
                    // callback, whatever its status, before any status check or view check.
                    Log.e("更新信息:", baseResponse.toString());
                    // Status is checked here rather than in a parseStatus override. Status 1
                    // passes getData() to onCommentDelSuccess. Any other value, for example 0 with
                    // message "m", shows a toast of "m" instead, and no success method is called.
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().onCommentDelSuccess(baseResponse.getData());
                        }
                    } else if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3757, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The base finish handling runs first; then the progress indicator shown in
                    // onStart is hidden.
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                // Transport failures show getMessage() as a toast. This handler leaves the
                // progress indicator alone; only onFinish hides it.
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3759, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().showToastMsg(errorResponese.getMessage());

                    }
                }

            });
        }
    }

    /**
     * Same flow as onCommentDel, against the model's onCommentLick call. Only a status-1 response
     * reaches onCommentLickSuccess, and it carries the response's data string.
     */
    @Override
    public void onCommentLick(String id, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{id, map}, this, changeQuickRedirect, false, 3750, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // This callback is a separate MyDFCallBack instance with its own redirect hook, so it
            // shares no state with the delete callback above.
            getModel().onCommentLick(id, map, new MyDFCallBack<BaseResponse<String>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3788, new Class[]{Request.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The super call comes before showProgress, as in every MyDFCallBack start
                    // handler in this class.
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }

                }

                @Override
                public void onSuccess(BaseResponse<String> baseResponse) {
                    if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 3790, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Log.e("更新信息:", baseResponse.toString());
                    // Status 1 goes to onCommentLickSuccess(getData()); any other status shows the
                    // server message as a toast.
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().onCommentLickSuccess(baseResponse.getData());
                        }
                    } else if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3789, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Base finish handling comes first, then hideProgress, which balances the
                    // showProgress in onStart.
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3791, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().showToastMsg(errorResponese.getMessage());

                    }
                }

            });
        }
    }

    /**
     * Same MyDFCallBack flow for the model's onDelete. Status 1 passes getData() to
     * onDeleteSuccess; other statuses and transport errors end in showToastMsg.
     */
    @Override
    public void onDelete(String id, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{id, map}, this, changeQuickRedirect, false, 3748, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // A new callback is built on each call, so overlapping deletes each report separately
            // to the view.
            getModel().onDelete(id, map, new MyDFCallBack<BaseResponse<String>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3780, new Class[]{Request.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }

                }

                @Override
                public void onSuccess(BaseResponse<String> baseResponse) {
                    if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 3782, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Log.e("更新信息:", baseResponse.toString());
                    // Only status 1 counts as success; with status 0 the server message is shown
                    // as a toast and onDeleteSuccess is not called.
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().onDeleteSuccess(baseResponse.getData());
                        }
                    } else if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3781, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3783, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().showToastMsg(errorResponese.getMessage());

                    }
                }

            });
        }
    }

    /**
     * Same MyDFCallBack flow for the model's onLick. A status-1 response reaches onLickSuccess
     * with the data string, and failures end in a toast.
     */
    @Override
    public void onLick(String id, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{id, map}, this, changeQuickRedirect, false, 3747, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // Progress is shown in onStart and hidden in onFinish, each after its super call.
            getModel().onLick(id, map, new MyDFCallBack<BaseResponse<String>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3776, new Class[]{Request.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }

                }

                @Override
                public void onSuccess(BaseResponse<String> baseResponse) {
                    if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 3778, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Log.e("更新信息:", baseResponse.toString());
                    // As in the other action callbacks, status 1 gives onLickSuccess(getData())
                    // and any other value gives showToastMsg(getMessage()).
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().onLickSuccess(baseResponse.getData());
                        }
                    } else if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3777, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3779, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().showToastMsg(errorResponese.getMessage());

                    }
                }

            });
        }
    }

    /**
     * Fetches a comment list through loadCommentListData, the same model call that
     * doRefreshCommentList makes with id and map passed straight through. The two methods differ
     * only in which view method receives the list. So what separates a load-more request from a
     * refresh request has to come from the caller's arguments.
     */
    @Override
    public void doLoadMoreCommentList(String id, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{id, map}, this, changeQuickRedirect, false, 3744, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // Typed DFCallBack: onSuccess receives the List<CircleCommentBean> only after
            // parseStatus has accepted the response.
            getModel().loadCommentListData(id, map, new DFCallBack<List<CircleCommentBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Empty, so starting this load shows no progress.
                @Override
                public void onStart(Request<List<CircleCommentBean>, ? extends Request> request) {
                }

                @Override
                public void onSuccess(List<CircleCommentBean> circleHotBeen) {
                    if (PatchProxy.proxy(new Object[]{circleHotBeen}, this, changeQuickRedirect, false, 3765, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The list is logged before the view check, so logging happens even when
                    // getView() returns null.
                    Log.e("更新信息:", circleHotBeen.toString());
                    if (getView() != null) {
                        getView().doLoadMoreCommentResult(circleHotBeen);
                    }
                }

                // Transport errors go to showLoadFailMsg, while a rejected status goes to
                // showToastMsg in parseStatus, so the two kinds of failure look different on
                // screen.
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3766, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.toString());

                    }
                }

                // Hides progress with no super call, like the other DFCallBack finish handlers.
                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3767, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                // Uses the same status-1 rule as loadData's parseStatus, but reports a rejected
                // response as a toast instead of through showLoadFailMsg.
                @Override
                public boolean parseStatus(BaseResponse<List<CircleCommentBean>> baseResponse) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 3764, new Class[]{BaseResponse.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    // Status 0 with message "m" shows a toast of "m" and returns false; status 1
                    // returns true and shows nothing.
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                        return false;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Twin of doLoadMoreCommentList: it makes the same model call with the same callback logic,
     * but the accepted list goes to doRefreshCommentResult.
     */
    @Override
    public void doRefreshCommentList(String id, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{id, map}, this, changeQuickRedirect, false, 3743, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // This callback has its own redirect hook and its own instance, so a refresh and a
            // load-more issued back to back each deliver to their own view method.
            getModel().loadCommentListData(id, map, new DFCallBack<List<CircleCommentBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request<List<CircleCommentBean>, ? extends Request> request) {
                }

                @Override
                public void onSuccess(List<CircleCommentBean> circleHotBeen) {
                    if (PatchProxy.proxy(new Object[]{circleHotBeen}, this, changeQuickRedirect, false, 3761, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The list is logged before the view check, as in the load-more callback.
                    Log.e("更新信息:", circleHotBeen.toString());
                    if (getView() != null) {
                        getView().doRefreshCommentResult(circleHotBeen);

                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3762, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A transport failure is shown as showLoadFailMsg(errorResponese.toString()).
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.toString());

                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3763, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                // Rejects any status other than 1 with a toast of the server message and returns
                // false; status 1 returns true.
                @Override
                public boolean parseStatus(BaseResponse<List<CircleCommentBean>> baseResponse) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 3760, new Class[]{BaseResponse.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                        return false;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Sends an attention request for id with map through the model's onAttention. Status 1 passes
     * the data string to onAttentionSuccess; other statuses and errors show toasts.
     */
    @Override
    public void onAttention(String id, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{id, map}, this, changeQuickRedirect, false, 3746, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // Another MyDFCallBack: onStart and onFinish wrap the request in showProgress and
            // hideProgress, each after its super call.
            getModel().onAttention(id, map, new MyDFCallBack<BaseResponse<String>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3772, new Class[]{Request.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }

                }

                @Override
                public void onSuccess(BaseResponse<String> baseResponse) {
                    if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 3774, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The response is logged in full before the status is checked, whatever the
                    // outcome.
                    Log.e("更新信息:", baseResponse.toString());
                    // Status 1 gives onAttentionSuccess(getData()); any other status shows the
                    // server message through showToastMsg.
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().onAttentionSuccess(baseResponse.getData());
                        }
                    } else if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3773, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3775, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().showToastMsg(errorResponese.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Posts a comment for id using the contents of map. Status 1 passes the response's data string
     * to onAddCommentSuccess, and any other status or a transport error shows a toast.
     */
    @Override
    public void addComment(String id, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{id, map}, this, changeQuickRedirect, false, 3749, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // Progress is shown at start and hidden at finish, so the view is busy for the whole
            // round trip.
            getModel().addComment(id, map, new MyDFCallBack<BaseResponse<String>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3784, new Class[]{Request.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }

                }

                @Override
                public void onSuccess(BaseResponse<String> baseResponse) {
                    if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 3786, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Log.e("更新信息:", baseResponse.toString());
                    // Only status 1 counts as success. For example, status 0 with message "m"
                    // shows a toast of "m", and onAddCommentSuccess is not called.
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().onAddCommentSuccess(baseResponse.getData());
                        }
                    } else if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3785, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The base finish handling runs before hideProgress.
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3787, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().showToastMsg(errorResponese.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Loads a List<CircleUserBean> for id. parseStatus rejects statuses other than 1 with a toast,
     * onSuccess hands the list to onLoadLickListData, and transport errors go to showLoadFailMsg.
     */
    @Override
    public void loadLickList(String id, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{id, map}, this, changeQuickRedirect, false, 3745, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }else {
            // The DFCallBack is typed on the list, so onSuccess receives the list already
            // unwrapped from its BaseResponse.
            getModel().loadLickList(id, map, new DFCallBack<List<CircleUserBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Empty, so no progress is shown when this load starts.
                @Override
                public void onStart(Request<List<CircleUserBean>, ? extends Request> request) {

                }

                @Override
                public void onSuccess(List<CircleUserBean> userLike) {
                    if (PatchProxy.proxy(new Object[]{userLike}, this, changeQuickRedirect, false, 3769, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The list is logged before the view check, so logging happens even without a
                    // view.
                    Log.e("更新信息:", userLike.toString());
                    if (getView() != null) {
                        getView().onLoadLickListData(userLike);
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3770, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // A transport failure uses showLoadFailMsg with toString(), matching the
                        // other DFCallBack error handlers.
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3771, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                // Accepts only status 1. Any other status shows the server message as a toast and
                // returns false.
                @Override
                public boolean parseStatus(BaseResponse<List<CircleUserBean>> baseResponse) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 3768, new Class[]{BaseResponse.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                        return false;
                    }
                    return true;
                }
            });
        }
    }


}
