/*
 * Presenter that forwards five view-requested network calls to FreeRentDescModel and turns their
 * responses into view updates. Each public method hands its url and parameter map to the matching
 * model method along with an anonymous DFCallBack. That callback calls showProcess on start, sorts
 * the server status in parseStatus, passes data to the view on success, reports errors through
 * loginFail and calls cacleProcess on finish. The model comes from createModel and the view from
 * the constructor, and both are reached through getModel and getView. Every method first offers
 * its call to PatchProxy and returns at once if the call is reported as handled.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.free.contract.FreeRentDescContract;
import com.callenix.zuhaowan.ui.free.model.FreeRentDescModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * The generic arguments tie getModel() to FreeRentDescModel and getView() to
 * FreeRentDescContract.View, so callbacks can call model and view methods without casts.
 */
public class FreeRentDescPresenter extends BasePresenter<FreeRentDescModel, FreeRentDescContract.View> implements FreeRentDescContract.Presenter {
    /**
     * The view is passed straight to BasePresenter, and every later view call goes through
     * getView().
     */
    public FreeRentDescPresenter(FreeRentDescContract.View view) {
        super(view);
    }

    @Override
    public FreeRentDescModel createModel() {
        // If PatchProxy reports the call as supported, its result is cast and returned in place of
        // a new model. Otherwise a fresh FreeRentDescModel is built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4670, new Class[0], FreeRentDescModel.class);
        if (result.isSupported) {
            return (FreeRentDescModel) result.result;
        }
        return new FreeRentDescModel();
    }

    /**
     * Static redirect handed to PatchProxy.proxy by the presenter's own methods. Each anonymous
     * callback declares its own field of the same name, so its methods are checked against that
     * field instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void doLoadDesc(String url, HashMap<String, Object> maps) {
        // The guard must come before any other work, because when the call is handled elsewhere
        // nothing below may run.
        if (PatchProxy.proxy(new Object[]{url, maps}, this, changeQuickRedirect, false, 4671, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request is asynchronous: this method returns after handing the callback to the
        // model, and the view hears the outcome only through the callback methods.
        getModel().loadDesc(url, maps, new DFCallBack<RentGoodsDetailbean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Every callback method checks getView() for null before each use, so a response that
            // arrives when no view is attached makes no UI call.
            @Override
            public void onStart(Request<RentGoodsDetailbean, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4676, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            // Returns true only for status 1, and the boolean goes back to DFCallBack. Every other
            // status tells the view about the failure here, using the server message.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 4677, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (baseResponse.getStatus() == 1) {
                    return true;
                }
                // Status 2001 goes to freeDetailDel with the message and does not close the
                // screen, unlike the branches below.
                if (baseResponse.getStatus() == 2001) {
                    if (getView() != null) {
                        getView().freeDetailDel(baseResponse.getMessage());
                    }
                    return false;
                } else if (baseResponse.getStatus() == -1100) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                        getView().exitCurrentActivity();
                    }
                    return false;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                        getView().exitCurrentActivity();
                    }
                    return false;
                }
            }

            // Fills the screen only when a non-null RentGoodsDetailbean arrives; a null body
            // leaves the view unchanged.
            @Override
            public void onSuccess(RentGoodsDetailbean detailbean) {
                if (PatchProxy.proxy(new Object[]{detailbean}, this, changeQuickRedirect, false, 4678, new Class[]{RentGoodsDetailbean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (detailbean != null) {
                    if (getView() != null) {
                        getView().fillDescData(detailbean);
                    }
                }
            }


            // Transport or parse errors are shown through loginFail with the error's message, the
            // same route every request in this class uses.
            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4679, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().loginFail(response.getMessage());
                }
            }

            // Calls cacleProcess to end the indicator started by onStart, whether the request
            // succeeded or failed.
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4680, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }
        });
    }

    /**
     * Sends the collect request; the view learns the result from the toast and collectResult in
     * parseStatus, not from onSuccess.
     */
    @Override
    public void doCollect(String url, HashMap<String, Object> maps) {
        if (PatchProxy.proxy(new Object[]{url, maps}, this, changeQuickRedirect, false, 4672, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Typed as Object because this request's response body is never read.
        getModel().collect(url, maps, new DFCallBack<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<Object, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4681, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            // Status -1 is the only one that returns false, and it makes no view call. Status 1
            // shows the message and calls collectResult. Any other status, such as 0, returns true
            // without touching the view.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 4682, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (baseResponse.getStatus() == -1) {
                    return false;
                }
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                        getView().collectResult();
                    }
                    return true;
                }
                return true;
            }

            // No body: for this request all view updates happen in parseStatus.
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4683, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().loginFail(response.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4684, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }
        });
    }

    /**
     * Same flow as doCollect, but the response body is a String that goes to freeTastenumSuccess.
     */
    @Override
    public void doFreeTastenum(String url, HashMap<String, Object> maps) {
        if (PatchProxy.proxy(new Object[]{url, maps}, this, changeQuickRedirect, false, 4673, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().freeTastenum(url, maps, new DFCallBack<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4685, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            // Status -1 returns false silently. Status 1 shows the server message and returns
            // true. Any other status returns true with no toast.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 4686, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (baseResponse.getStatus() == -1) {
                    return false;
                }
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return true;
                }
                return true;
            }

            // Hands the String body to freeTastenumSuccess even when it is null; only the view is
            // null-checked.
            @Override
            public void onSuccess(String data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4687, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().freeTastenumSuccess(data);
                }
            }

            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4688, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().loginFail(response.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4689, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }
        });
    }

    /**
     * Requests a URL string and passes it to onGetExshareUrlSuccess when the response is accepted.
     */
    @Override
    public void getExshareUrl(String url, HashMap<String, Object> maps) {
        if (PatchProxy.proxy(new Object[]{url, maps}, this, changeQuickRedirect, false, 4674, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().getExshareUrl(url, maps, new DFCallBack<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4690, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            // Unlike the two requests above, status 0 is also refused: it reports the message
            // through loginFail and returns false. Status -1 returns false silently, status 1
            // shows a toast and returns true, and any other status returns true.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 4691, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (baseResponse.getStatus() == -1) {
                    return false;
                }
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return true;
                } else if (baseResponse.getStatus() == 0) {
                    if (getView() != null) {
                        getView().loginFail(baseResponse.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            // Passes the String body unchanged to onGetExshareUrlSuccess.
            @Override
            public void onSuccess(String data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4692, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().onGetExshareUrlSuccess(data);
                }
            }

            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4693, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().loginFail(response.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4694, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }
        });
    }

    /**
     * Requests a share id and hands the view a String pulled out of the response object's toString
     * form.
     */
    @Override
    public void getShareId(String url, HashMap<String, Object> maps) {
        if (PatchProxy.proxy(new Object[]{url, maps}, this, changeQuickRedirect, false, 4675, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Typed as Object, so onSuccess must take the id from data.toString() rather than from a
        // typed field.
        getModel().getShareId(url, maps, new DFCallBack<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<Object, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4695, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            // Only status 200 is accepted here; status 1, accepted by the other callbacks, falls
            // to the toast branch and returns false.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 4696, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (baseResponse.getStatus() == 200) {
                    return true;
                } else if (baseResponse.getStatus() == 402) {
                    if (getView() != null) {
                        getView().toBindPhone(baseResponse.getMessage());
                    }
                    return false;
                } else if (baseResponse.getStatus() != -1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                } else {
                    return false;
                }
            }

            // Reached only after the response has passed through parseStatus; the parsing below
            // relies on the object's toString format.
            @Override
            public void onSuccess(Object data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4697, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The share id is the last value in the data's "key=value}" string form
                String[] str = data.toString().split("=");
                // Worked case: a toString of "{share_id=42}" splits on "=" into "{share_id" and
                // "42}", and removing "}" from the last piece gives "42". If no "=" is present,
                // the whole string minus any "}" is used.
                String shareId = str[str.length - 1].replace("}", "");
                if (getView() != null) {
                    getView().onGetShareIdSuccess(shareId);
                }
            }

            // Errors follow the same loginFail path as the other four requests.
            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4698, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().loginFail(response.getMessage());
                }
            }

            // Calls cacleProcess as the last step of the share-id request, pairing with
            // showProcess in onStart.
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4699, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }
        });
    }
}
