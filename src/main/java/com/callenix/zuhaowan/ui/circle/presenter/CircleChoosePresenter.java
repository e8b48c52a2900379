/*
 * Drives a circle-choosing screen. It loads a list into a CircleChooseBean and sends an add-circle
 * request. Both public methods pass a URL and parameter map to CircleChooseModel.loadData with a
 * DFCallBack. The callback shows progress in onStart, hides it in onFinish, shows non-1 server
 * statuses as a toast, and hands results to the view. Each callback checks getView() for null, so
 * a response that arrives after the view is gone changes nothing on screen. Each method and
 * callback first offers the call to the Robust PatchProxy and returns early when an installed
 * patch handles it.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.circle.bean.CircleChooseBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleChooseContract;
import com.callenix.zuhaowan.ui.circle.model.CircleChooseModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class CircleChoosePresenter extends BasePresenter<CircleChooseModel, CircleChooseContract.View> implements CircleChooseContract.Presenter {
    /**
     * Robust redirect that the presenter's own methods check through PatchProxy.proxy; when no
     * patch is installed, the proxy result reports unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CircleChoosePresenter(CircleChooseContract.View view) {
        super(view);
    }

    @Override
    public CircleChooseModel createModel() {
        // If a patch supports this method, the patch's returned object becomes the model;
        // otherwise a new CircleChooseModel is built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3468, new Class[0], CircleChooseModel.class);
        if (result.isSupported) {
            return (CircleChooseModel) result.result;
        }
        return new CircleChooseModel();
    }

    @Override
    public void loadData(String sendUrl, Map<String, Object> mapParams) {
        if (PatchProxy.proxy(new Object[]{sendUrl, mapParams}, this, changeQuickRedirect, false, 3470, new Class[]{String.class, Map.class}, void.class).isSupported) {
            return;
        }
        // The URL and map go to the model unchanged, and the callback types the parsed body as
        // CircleChooseBean.
        getModel().loadData(sendUrl, mapParams, new DFCallBack<CircleChooseBean>() {
            // The anonymous callback has its own redirect field, so its methods are checked for
            // patches separately from the presenter's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3476, new Class[]{Request.class}, void.class).isSupported) {
                    return;
                }
                // The view may have been detached before the request starts, so progress is shown
                // only while a view exists; each callback below uses the same guard.
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3477, new Class[]{BaseResponse.class}, boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Only status 1 counts as success. A status such as 0 shows the server message as
                // a toast and returns false, while 1 returns true.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(CircleChooseBean response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3478, new Class[]{CircleChooseBean.class}, void.class).isSupported) {
                    return;
                }
                // Logs the whole bean at error level under a fixed tag; toString needs a non-null
                // response.
                Log.e("更新信息:", response.toString());
                if (getView() != null) {
                    getView().loadData(response);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3479, new Class[]{ErrorResponese.class}, void.class).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The view gets the error object's string form rather than a separate message
                    // field.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3480, new Class[0], void.class).isSupported) {
                    return;
                }
                // Closes the progress opened in onStart.
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public void loadAddCircle(String url, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{url, map}, this, changeQuickRedirect, false, 3469, new Class[]{String.class, Map.class}, void.class).isSupported) {
            return;
        }
        // The body is typed as plain Object; the outcome the view receives comes from the response
        // message inside parseStatus.
        getModel().loadData(url, map, new DFCallBack<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3471, new Class[]{Request.class}, void.class).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // A patch can override the status decision and its boolean result.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3472, new Class[]{BaseResponse.class}, boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Checked in order: any status other than 1 toasts the message, and status 1
                // passes the message to the view's loadAddCircle; both branches return false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadAddCircle(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(Object response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3473, new Class[]{Object.class}, void.class).isSupported) {
                    return;
                }
                // Only logs the body under the same tag; nothing reaches the view from here.
                Log.e("更新信息:", response.toString());
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3474, new Class[]{ErrorResponese.class}, void.class).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Request or parse failures are shown as the error object's string form.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3475, new Class[0], void.class).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Hides the progress shown in onStart once the request ends.
                    getView().hideProgress();
                }
            }
        });
    }
}
