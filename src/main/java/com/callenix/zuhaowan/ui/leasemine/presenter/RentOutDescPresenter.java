/*
 * Presenter for a rent-out detail screen: each public method takes a URL and a parameter map from
 * the view, passes them to a matching RentOutDescModel call with an anonymous callback, and that
 * callback turns the server reply into calls on RentOutDescContract.View. Requests built on
 * DFCallBack show a progress indicator in onStart, route on the numeric status of the BaseResponse
 * in parseStatus, and clear the indicator in onFinish. Requests built on MyDFCallBack leave
 * onStart, onError and onFinish empty and branch on the status inside onSuccess instead. Before
 * its own logic, each method and most callback methods ask PatchProxy.proxy whether the call is
 * handled elsewhere and, if so, return at once. The view comes from getView() and is null-checked
 * before use, so a reply that arrives with no view attached changes no UI.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutDescContract;
import com.callenix.zuhaowan.ui.leasemine.model.RentOutDescModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The generic parameters fix the types, so getModel() yields a RentOutDescModel and getView() a
 * RentOutDescContract.View.
 */
public class RentOutDescPresenter extends BasePresenter<RentOutDescModel, RentOutDescContract.View> implements RentOutDescContract.Presenter {
    /**
     * Static and shared by all instances; passed to the PatchProxy.proxy calls in this class's own
     * methods. Each anonymous callback below declares a field with the same name, which shadows
     * this one inside that callback's bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view is handed straight to BasePresenter; the model instance comes from createModel at
     * the end of the class.
     */
    public RentOutDescPresenter(RentOutDescContract.View view) {
        super(view);
    }

    /*获取出租详情*/
    @Override
    public void doLoadDesc(String url, HashMap<String, Object> params) {
        // The guard receives the arguments, this instance, the static hook, an integer constant
        // and the parameter and return types; when the result reports isSupported, the request is
        // never sent. The same guard shape opens the other methods and most callbacks.
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 5691, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The detail bean reaches the view only through fillDescData; every other outcome ends as
        // a toast or a loadFail call.
        getModel().loadDesc(url, params, new DFCallBack<RentGoodsDetailbean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5699, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                // showProcess here is paired with cacleProcess in onFinish for this request.
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // For a boolean method the guard's result is returned as a boxed Boolean, so it is
                // cast and unboxed.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5700, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Only status 1 is accepted and returns true with no UI change. Any other value,
                // for example 0 or -1, shows the server message as a toast and returns false.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(RentGoodsDetailbean data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5701, new Class[]{RentGoodsDetailbean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null bean produces no fillDescData call, so the view is not updated.
                if (data != null && getView() != null) {
                    getView().fillDescData(data);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 5702, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Transport failures go to loadFail with the ErrorResponese message, separate from
                // the status toasts shown in parseStatus.
                if (getView() != null) {
                    getView().loadFail(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5703, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }
        });

    }

    @Override
    public void doRentoutAccountOnRent(String url, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 5692, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The on-rent request uses the model's shelves call, and its reply body is typed as a
        // plain String.
        getModel().shelves(url, params, new DFCallBack<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5704, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5705, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Status -1 returns false with no toast. Status 1 shows the message, calls
                // shelvesResult and returns true. Any other value, such as 0 or 3, shows the
                // message and returns false.
                if (baseResponse.getStatus() == -1) {
                    return false;
                } else if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                        getView().shelvesResult();
                    }
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(String data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5706, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The data string is not read; shelvesResult is called whenever a view is
                // attached.
                if (getView() != null) {
                    getView().shelvesResult();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 5707, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().loadFail(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5708, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }
        });
    }

    /*续费保险*/
    @Override
    public void doRentoutAccountRenewInsurance(String url, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 5693, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The renewal request uses the same callback shape as the on-rent request but adds a
        // branch for status 2.
        getModel().renewInsurance(url, params, new DFCallBack<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5709, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5710, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Four routes: -1 returns false silently; 1 toasts and calls insuranceResult,
                // returning true; 2 calls gotoRecharge with no toast and also returns true;
                // anything else, such as 0, toasts and returns false.
                if (baseResponse.getStatus() == -1) {
                    return false;
                } else if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                        getView().insuranceResult();
                    }
                    return true;
                } else if (baseResponse.getStatus() == 2) {
                    if (getView() != null) {
                        getView().gotoRecharge();
                    }
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(String data) {
                // Nothing follows the guard, so all UI for this request comes from parseStatus,
                // onError and onFinish.
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5711, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 5712, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().loadFail(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5713, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }
        });

    }

    /*开通保险*/
    @Override
    public void doRentoutAccountOpenInsurance(String url, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 5694, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Status routing matches the renewal request exactly, including insuranceResult on 1 and
        // gotoRecharge on 2; only the model method differs.
        getModel().openInsurance(url, params, new DFCallBack<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5714, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5715, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Example: a reply with status 2 skips the toast and calls gotoRecharge, while
                // status 5 falls to the last branch and is shown as a toast.
                if (baseResponse.getStatus() == -1) {
                    return false;
                } else if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                        getView().insuranceResult();
                    }
                    return true;
                } else if (baseResponse.getStatus() == 2) {
                    if (getView() != null) {
                        getView().gotoRecharge();
                    }
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(String data) {
                // Nothing follows the guard, so the String data is never read here.
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5716, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 5717, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().loadFail(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5718, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }
        });
    }

    @Override
    public void postDjAcc(String url, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 5695, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // MyDFCallBack is typed with the whole BaseResponse, so onSuccess sees status, message and
        // data together. The empty onStart, onError and onFinish mean no progress indicator is
        // shown and transport errors produce no UI.
        getModel().loadDjAcc(url, params, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Accepts every response without reading it and has no PatchProxy guard; the
                // status is examined in onSuccess instead.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5719, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // Status 1 passes the data string to doPostDjSuccess. Every other status, such as
                // 0 or -1, passes the message to loadJmFail.
                if (data.getStatus()==1){
                    getView().doPostDjSuccess(data.getData());
                }else{
                    getView().loadJmFail(data.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void postEditDjinfo(String url, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 5696, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same MyDFCallBack shape as postDjAcc, with empty lifecycle callbacks and status
        // handling in onSuccess.
        getModel().loadEditDjinfo(url, params, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5720, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The message is logged under a fixed tag for every reply, whatever its status.
                // The log call runs before the view check, so it is written even when no view is
                // attached.
                L.e("上报冻结后，获取解冻结果失败", data.getMessage());
                if (getView() == null) {
                    return;
                }
                // Only statuses 1 and 0 reach the view. Status 1 passes the message, not the data,
                // to loadEditDjInfo. Status 0 passes the message to loadgmFail. Any other value,
                // such as -1, shows nothing.
                if (data.getStatus()==1){
                    getView().loadEditDjInfo(data.getMessage());
                }else if (data.getStatus()==0){
                    getView().loadgmFail(data.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /*验证实名*/
    @Override
    public void loadVerifyRealName(String url, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 5697, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other methods, this one null-checks getModel(); with no model, nothing is
        // sent and no callback or UI runs.
        if (getModel() != null) {
            // This model call takes params before url, the reverse of the argument order in the
            // other model calls here.
            getModel().loadVerifyRealName(params, url, new DFCallBack<Map<String, String>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5721, new Class[]{Request.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5722, new Class[]{BaseResponse.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // Status 1 counts as verified: verifyRealNameSuccess is called and false is
                    // returned. Any other status returns true without UI, and the failure details
                    // are reported from onSuccess.
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().verifyRealNameSuccess();
                        }
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onSuccess(Map<String, String> data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5724, new Class[]{Map.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // Reads three keys from the map. Integer.parseInt throws
                        // NumberFormatException when a value is null or not numeric; for example,
                        // "1" yields 1, while a missing modify_authname key throws before
                        // verifyRealNameFail is called.
                        getView().verifyRealNameFail(Integer.parseInt(data.get("status")),
                                data.get("message"), Integer.parseInt(data.get("modify_authname")));
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 5725, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // The toast text is responese.toString(), not getMessage() as in the other
                        // onError handlers.
                        getView().showToastMsg(responese.toString());
                    }
                }

                @Override
                public void onFinish() {
                    // This guard's integer constant is lower than the one in onSuccess above,
                    // although the method comes later in the source.
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5723, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // This request ends with hideLoading, while onStart called showProcess;
                        // the other DFCallBack requests end with cacleProcess.
                        getView().hideLoading();
                    }
                }
            });
        }
    }

    /*删除上架*/
    @Override
    public void deleteShelf(String url, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 5698, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same MyDFCallBack shape as postDjAcc: no progress indicator, and no UI on
        // transport errors.
        getModel().loadDeleteShelf(url, params, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5726, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // Status 1 passes the message to deleteShelfSuccess. Any other status passes both
                // the status code and the message to deleteShelfFail, so the view can tell, for
                // example, 0 from -1.
                if (data.getStatus() == 1) {
                    getView().deleteShelfSuccess(data.getMessage());
                } else {
                    getView().deleteShelfFail(data.getStatus(), data.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public RentOutDescModel createModel() {
        // Returns a new RentOutDescModel on each call unless the guard supplies one. The
        // constructor takes no arguments, so this code gives the model no reference to the
        // presenter or view.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5690, new Class[0], RentOutDescModel.class);
        if (result.isSupported) {
            return (RentOutDescModel) result.result;
        }
        return new RentOutDescModel();
    }

}
