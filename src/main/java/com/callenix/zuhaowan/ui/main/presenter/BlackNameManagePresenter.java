/*
 * Drives the black-list and force-out screens by handing each request to BlackNameManageModel and
 * giving it an anonymous callback that turns the network outcome into calls on the contract view.
 * Four action methods go through the model's doRemoveBlack with different URLs and differ only in
 * which view method reports success. Two list methods go through doRefreshBlackNameList and differ
 * only in the element type they expect. Each callback shows progress when it starts, hides it when
 * it finishes, and checks getView() for null before every use. Every method, callbacks included,
 * first offers the call to a Robust patch and returns at once if the patch handles it.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.BlackListBean;
import com.callenix.zuhaowan.bean.ForceOutBean;
import com.callenix.zuhaowan.ui.leasemine.contract.BlackNameManageContract;
import com.callenix.zuhaowan.ui.leasemine.model.BlackNameManageModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own besides the patch redirect, so each request is independent and several
 * can be in flight at once.
 */
public class BlackNameManagePresenter extends BasePresenter<BlackNameManageModel, BlackNameManageContract.View>
        implements BlackNameManageContract.Presenter {
    // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passes the view to BasePresenter and builds no model here.
     */
    public BlackNameManagePresenter(BlackNameManageContract.View view) {
        super(view);
    }

    /**
     * Builds a new BlackNameManageModel with no arguments on each call.
     */
    @Override
    public BlackNameManageModel createModel() {
        // If a loaded patch covers this method, accessDispatch runs the patch, and its result is
        // cast to the model type and returned instead of a new model.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6917, new Class[0], BlackNameManageModel.class)) {
            return (BlackNameManageModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6917, new Class[0], BlackNameManageModel.class);
        }
        return new BlackNameManageModel();
    }

    /**
     * Despite its name, type fills the same model argument that the other action methods fill with
     * url, so the caller's string alone picks the server action. Success is reported through
     * doRemoveBlackName.
     */
    @Override
    public void doRemoveBlack(final String type, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{type, params}, this, changeQuickRedirect, false, 6918, new Class[]{String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, params}, this, changeQuickRedirect, false, 6918, new Class[]{String.class, Map.class}, Void.TYPE);
            return;
        }
        // MyDFCallBack is used here rather than plain DFCallBack, and its onStart and onFinish
        // base versions run before the view is touched, so whatever the base class does at those
        // points is kept.
        getModel().doRemoveBlack(params, type, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 6924, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{request}, this, changeQuickRedirect, false, 6924, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                // super runs first so the base start handling happens before the progress
                // indicator appears.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            // Pairs with onStart: the indicator shown there is hidden here, after the base finish
            // handling.
            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6925, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6925, new Class[0], Void.TYPE);
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            // The whole response is logged at error level before any branching, so every outcome,
            // success or not, shows up in the log.
            @Override
            public void onSuccess(BaseResponse<String> basicResponese) {
                if (PatchProxy.isSupport(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6926, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6926, new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                Log.e("更新信息:", basicResponese.toString());
                // Only status 1 counts as success and sends the server message to
                // doRemoveBlackName. Any other value, for example 0 with message M, calls
                // showLoadFailMsg(M).
                if (basicResponese.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doRemoveBlackName(basicResponese.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(basicResponese.getMessage());
                    }
                }
            }

            // Only the error's message reaches the view, through the same showLoadFailMsg used for
            // a non-1 status, so the view cannot tell a transport failure from a server refusal.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.isSupport(new Object[]{errorResponese}, this, changeQuickRedirect, false, 6927, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorResponese}, this, changeQuickRedirect, false, 6927, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }
        });
    }

    /**
     * type goes to the model's doRefreshBlackNameList in the same slot as a URL. The callback
     * expects the parsed body as a List<BlackListBean>.
     */
    @Override
    public void getBlackNameList(String type, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{type, params}, this, changeQuickRedirect, false, 6922, new Class[]{String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, params}, this, changeQuickRedirect, false, 6922, new Class[]{String.class, Map.class}, Void.TYPE);
            return;
        }
        // This is a plain DFCallBack, so the status check lives in parseStatus rather than
        // onSuccess, and no base start or finish handling is called.
        getModel().doRefreshBlackNameList(params, type, new DFCallBack<List<BlackListBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The list goes straight to the view. An empty list is passed on unchanged, and no
            // filtering or copying happens here.
            @Override
            public void onSuccess(List<BlackListBean> blackListBeans) {
                if (PatchProxy.isSupport(new Object[]{blackListBeans}, this, changeQuickRedirect, false, 6943, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{blackListBeans}, this, changeQuickRedirect, false, 6943, new Class[]{List.class}, Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().getBlackNameResult(blackListBeans);
                }
            }

            // Unlike the action methods, this turns the whole ErrorResponese into text with
            // toString and shows it as a toast, not through showLoadFailMsg.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.isSupport(new Object[]{errorResponese}, this, changeQuickRedirect, false, 6944, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorResponese}, this, changeQuickRedirect, false, 6944, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().showToastMsg(errorResponese.toString());
                }
            }

            // There is no super call here, in contrast to the MyDFCallBack callbacks; only the
            // view's progress indicator is shown.
            @Override
            public void onStart(Request request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 6940, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{request}, this, changeQuickRedirect, false, 6940, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            // Hides the progress shown in onStart; there is no super call, as in onStart.
            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6942, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6942, new Class[0], Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            // Checks the response envelope using the raw BaseResponse type, so the element type is
            // not checked here.
            @Override
            public boolean parseStatus(BaseResponse basicResponese) {
                if (PatchProxy.isSupport(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6941, new Class[]{BaseResponse.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6941, new Class[]{BaseResponse.class}, Boolean.TYPE)).booleanValue();
                }
                // Status 1 returns true. Any other status, for example 2 with message M, toasts M
                // and returns false.
                if (basicResponese.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(basicResponese.getMessage());
                    }
                    return false;
                }
            }
        });
    }

    /**
     * Uses the same model call as getBlackNameList, doRefreshBlackNameList with type in the URL
     * slot. The callback is typed for ForceOutBean elements and delivers them to
     * getForceOutResult.
     */
    @Override
    public void getForceOutList(String type, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{type, params}, this, changeQuickRedirect, false, 6923, new Class[]{String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, params}, this, changeQuickRedirect, false, 6923, new Class[]{String.class, Map.class}, Void.TYPE);
            return;
        }
        // This callback mirrors the black-list one step for step. Only the list type and the
        // success method differ, so a change to one usually belongs in both.
        getModel().doRefreshBlackNameList(params, type, new DFCallBack<List<ForceOutBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Passes the parsed ForceOutBean list to the view as is, including when it is empty.
            @Override
            public void onSuccess(List<ForceOutBean> forceOutBeans) {
                if (PatchProxy.isSupport(new Object[]{forceOutBeans}, this, changeQuickRedirect, false, 6948, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{forceOutBeans}, this, changeQuickRedirect, false, 6948, new Class[]{List.class}, Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().getForceOutResult(forceOutBeans);
                }
            }

            // Toasts the error's full toString text, as the black-list error handler does.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.isSupport(new Object[]{errorResponese}, this, changeQuickRedirect, false, 6949, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorResponese}, this, changeQuickRedirect, false, 6949, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().showToastMsg(errorResponese.toString());
                }
            }

            // Shows progress without a super call, matching the other plain DFCallBack.
            @Override
            public void onStart(Request request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 6945, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{request}, this, changeQuickRedirect, false, 6945, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            // Hides the progress shown in onStart.
            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6947, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6947, new Class[0], Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            // Same gate as the black-list callback: only status 1 returns true, and any other
            // status toasts the server message and returns false.
            @Override
            public boolean parseStatus(BaseResponse basicResponese) {
                if (PatchProxy.isSupport(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6946, new Class[]{BaseResponse.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6946, new Class[]{BaseResponse.class}, Boolean.TYPE)).booleanValue();
                }
                if (basicResponese.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(basicResponese.getMessage());
                    }
                    return false;
                }
            }
        });
    }

    /**
     * Posts params to url through the model's doRemoveBlack, the same model method the removal
     * action uses. The URL alone decides what the server does, and success is reported through
     * doPullBlackName.
     */
    @Override
    public void doPullBlack(final String url, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, 6919, new Class[]{String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url, params}, this, changeQuickRedirect, false, 6919, new Class[]{String.class, Map.class}, Void.TYPE);
            return;
        }
        // Step for step the same as doRemoveBlack's callback: super then showProgress at start,
        // super then hideProgress at finish, and errors sent to showLoadFailMsg.
        getModel().doRemoveBlack(params, url, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 6928, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{request}, this, changeQuickRedirect, false, 6928, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                // The base start handling runs before the indicator appears, as in the other
                // MyDFCallBack callbacks.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6929, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6929, new Class[0], Void.TYPE);
                    return;
                }
                // Base finish handling runs first, then the indicator from onStart is hidden.
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> basicResponese) {
                if (PatchProxy.isSupport(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6930, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6930, new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                // Logs the full response before branching on its status.
                Log.e("更新信息:", basicResponese.toString());
                // Status 1 sends the server message to doPullBlackName. Any other status, for
                // example 0 with message M, calls showLoadFailMsg(M).
                if (basicResponese.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doPullBlackName(basicResponese.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(basicResponese.getMessage());
                    }
                }
            }

            // Sends only the error message to showLoadFailMsg, so the view sees transport failures
            // and non-1 statuses in the same way.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.isSupport(new Object[]{errorResponese}, this, changeQuickRedirect, false, 6931, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorResponese}, this, changeQuickRedirect, false, 6931, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }
        });
    }

    /**
     * Same request flow as doPullBlack with a different url, still through the model's
     * doRemoveBlack. Success is reported through doForceOutResult.
     */
    @Override
    public void doForceOutShs(final String url, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, 6920, new Class[]{String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url, params}, this, changeQuickRedirect, false, 6920, new Class[]{String.class, Map.class}, Void.TYPE);
            return;
        }
        // The callback is the same as the other action callbacks except for the success method it
        // calls.
        getModel().doRemoveBlack(params, url, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 6932, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{request}, this, changeQuickRedirect, false, 6932, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                // super runs before showProgress, keeping the base start handling.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6933, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6933, new Class[0], Void.TYPE);
                    return;
                }
                // super runs before hideProgress, keeping the base finish handling.
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> basicResponese) {
                if (PatchProxy.isSupport(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6934, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6934, new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                // Logs the whole response before the status branch.
                Log.e("更新信息:", basicResponese.toString());
                // Status 1 sends the message to doForceOutResult. Any other status sends it to
                // showLoadFailMsg.
                if (basicResponese.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doForceOutResult(basicResponese.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(basicResponese.getMessage());
                    }
                }
            }

            // Reports only the error message, through the same view method as a refused status.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.isSupport(new Object[]{errorResponese}, this, changeQuickRedirect, false, 6935, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorResponese}, this, changeQuickRedirect, false, 6935, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }
        });
    }

    /**
     * Posts params to url through the model's doRemoveBlack, like the other action methods. The
     * callback never reads url or params, so neither needs to be final. Success is reported
     * through doUnLockResult.
     */
    @Override
    public void doUnLock(String url, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, 6921, new Class[]{String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url, params}, this, changeQuickRedirect, false, 6921, new Class[]{String.class, Map.class}, Void.TYPE);
            return;
        }
        // Same callback shape as the other three action methods, with doUnLockResult as the only
        // difference.
        getModel().doRemoveBlack(params, url, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 6936, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{request}, this, changeQuickRedirect, false, 6936, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                // Base start handling first, then the progress indicator.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6937, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6937, new Class[0], Void.TYPE);
                    return;
                }
                // Base finish handling first, then the indicator is hidden.
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> basicResponese) {
                if (PatchProxy.isSupport(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6938, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{basicResponese}, this, changeQuickRedirect, false, 6938, new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                // Logs the whole response before checking its status.
                Log.e("更新信息:", basicResponese.toString());
                // Status 1 sends the server message to doUnLockResult. Any other status, for
                // example 0 with message M, calls showLoadFailMsg(M).
                if (basicResponese.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doUnLockResult(basicResponese.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(basicResponese.getMessage());
                    }
                }
            }

            // Sends only the error message to showLoadFailMsg, the same path a non-1 status takes.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.isSupport(new Object[]{errorResponese}, this, changeQuickRedirect, false, 6939, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{errorResponese}, this, changeQuickRedirect, false, 6939, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }
        });
    }
}
