/*
 * Connects DlDetailModel's network calls to DlDetailContract.View for eight separate requests.
 * Each do* method hands its params map and type string to one model call, together with an
 * anonymous MyDFCallBack. That callback shows the view's progress on start and hides it on finish.
 * On success it checks getStatus() == 1 before passing data or a fixed message to the view, and it
 * routes errors to showLoadFailMsg. Every method and callback first offers the call to the Robust
 * PatchProxy through the shared static changeQuickRedirect, and returns early when a patch handles
 * it.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DlMsgBean;
import com.callenix.zuhaowan.bean.DlOrderDetailBean;
import com.callenix.zuhaowan.bean.DlOrderImgBean;
import com.callenix.zuhaowan.bean.DlTsDetailBean;
import com.callenix.zuhaowan.ui.mydl.contract.DlDetailContract;
import com.callenix.zuhaowan.ui.mydl.model.DlDetailModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

/**
 * The type parameters tie BasePresenter to DlDetailModel and the contract View, and getModel() and
 * getView() below come from that base. Every view call is preceded by getView() != null, so a
 * reply that arrives while getView() returns null is dropped without touching the view.
 */
public class DlDetailPresenter extends BasePresenter<DlDetailModel, DlDetailContract.View> implements DlDetailContract.Presenter {
    /**
     * Static, so one value serves every presenter instance. The anonymous callbacks declare no
     * field of this name, so their guards read this same field through the enclosing class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only stores the view through BasePresenter; no request is sent until one of the do* methods
     * is called.
     */
    public DlDetailPresenter(DlDetailContract.View view) {
        super(view);
    }

    /**
     * Returns a new DlDetailModel on each call unless a patch supplies one; the cast assumes a
     * patch result is a DlDetailModel.
     */
    @Override
    public DlDetailModel createModel() {
        // The Object[] carries the call's arguments (none here) and the Class[] their types; the
        // final argument is the return type a patch must produce, and the integer differs for
        // every guard in this class.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8200, new Class[0], DlDetailModel.class);
        if (result.isSupported) {
            return (DlDetailModel) result.result;
        }
        return new DlDetailModel();
    }

    /**
     * Fetches one DlOrderDetailBean. Status 1 passes getData() to loadDetail, any other status
     * shows the server's getMessage(), and a transport error shows the error object's toString().
     */
    @Override
    public void dodetail(HashMap<String, Object> params, String type) {
        // When a patch claims the call, no model request is made and none of the callbacks below
        // runs.
        if (PatchProxy.proxy(new Object[]{params, type}, this, changeQuickRedirect, false, 8201, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // params and type are forwarded untouched; nothing here checks them, so null or empty
        // values reach loadDetailData as given.
        getModel().loadDetailData(params, type, new MyDFCallBack<BaseResponse<DlOrderDetailBean>>() {
            @Override
            public void onStart(Request<BaseResponse<DlOrderDetailBean>, ? extends Request> request) {
                // this in the guard is the anonymous callback, not the presenter, so the patch
                // receives the callback object as its target.
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8209, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8210, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<DlOrderDetailBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8211, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status 1 counts as success. For example, status 0 with message text skips
                // loadDetail and shows that text through showLoadFailMsg.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        // getData() is passed as is; a null body with status 1 still reaches
                        // loadDetail.
                        getView().loadDetail(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8212, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The shown text is whatever ErrorResponese.toString() yields; the view gets
                    // no separate error code.
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }

    /**
     * Fetches a list of DlMsgBean for loadMsgData. Unlike dodetail, a status other than 1 produces
     * no view call at all, so the view hears of a failure only through onError.
     */
    @Override
    public void doMsgData(HashMap<String, Object> params, String type) {
        if (PatchProxy.proxy(new Object[]{params, type}, this, changeQuickRedirect, false, 8202, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same pass-through of params and type as dodetail, with loadMsgData on the model as the
        // endpoint.
        getModel().loadMsgData(params, type, new MyDFCallBack<BaseResponse<List<DlMsgBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<DlMsgBean>>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8213, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8214, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<DlMsgBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8215, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // With status 1 the list goes to the view unchanged; an empty or null list is
                // handed over as it came.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadMsgData(response.getData());
                    }
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8216, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }

    /**
     * Fetches a list of DlOrderImgBean for loadImgData. It follows doMsgData's shape: a non-1
     * status is ignored, and only a transport error is reported to the view.
     */
    @Override
    public void doImgData(HashMap<String, Object> params, String type) {
        if (PatchProxy.proxy(new Object[]{params, type}, this, changeQuickRedirect, false, 8203, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The model's loadImgData receives the caller's params and type with no changes.
        getModel().loadImgData(params, type, new MyDFCallBack<BaseResponse<List<DlOrderImgBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<DlOrderImgBean>>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8217, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8218, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<DlOrderImgBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8219, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Without an else branch, status values other than 1 leave the view without data
                // and without a message.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadImgData(response.getData());
                    }
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8220, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }

    /**
     * Sends the loadCacle request, whose response body is typed as Object and never read. On
     * status 1 the view gets the fixed text "取消成功" rather than server data; otherwise it gets the
     * server's message.
     */
    @Override
    public void doCacle(HashMap<String, Object> params, String type) {
        if (PatchProxy.proxy(new Object[]{params, type}, this, changeQuickRedirect, false, 8204, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The response type is BaseResponse<Object> because only getStatus() and getMessage() are
        // used from it.
        getModel().loadCacle(params, type, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8221, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8222, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8223, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Status 1 triggers loadCacleOd with a hard-coded string, so the text shown does
                // not depend on the server.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadCacleOd("取消成功");
                    }

                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8224, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Transport errors use the same showLoadFailMsg path as a non-1 status, so the
                    // view cannot tell the two apart.
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }

    /**
     * Sends the loadBalan request. Status 1 makes the view receive the fixed text "验收成功" through
     * loadBalan; any other status shows the server message.
     */
    @Override
    public void doBalan(HashMap<String, Object> params, String type) {
        if (PatchProxy.proxy(new Object[]{params, type}, this, changeQuickRedirect, false, 8205, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The body is typed as Object and ignored; only the status and message matter.
        getModel().loadBalan(params, type, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8225, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8226, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8227, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Success is again decided only by status 1; no field of getData() is read.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadBalan("验收成功");
                    }

                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8228, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }

    /**
     * Sends the loadTs request. Status 1 passes the fixed text "申请撤单成功" to loadTs; any other
     * status shows the server message, and transport errors show the error text.
     */
    @Override
    public void doTS(HashMap<String, Object> params, String type) {
        if (PatchProxy.proxy(new Object[]{params, type}, this, changeQuickRedirect, false, 8206, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards params and type to the model's loadTs unchanged.
        getModel().loadTs(params, type, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8229, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8230, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8231, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The fixed text goes to the view only when status equals 1.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadTs("申请撤单成功");
                    }

                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8232, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }

    /**
     * Sends the loadPj request. Status 1 gives loadPj the fixed text "评价订单成功", and other statuses
     * show the server's message.
     */
    @Override
    public void doPJ(HashMap<String, Object> params, String type) {
        if (PatchProxy.proxy(new Object[]{params, type}, this, changeQuickRedirect, false, 8207, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The params map passes through untouched, so whatever fields the server needs must
        // already be in it.
        getModel().loadPj(params, type, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8233, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8234, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8235, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // As in the other Object-typed requests, the response data is never examined.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadPj("评价订单成功");
                    }

                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8236, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }

    /**
     * Fetches one DlTsDetailBean through the model's doTsDetail (not a load* method) and mirrors
     * dodetail: status 1 passes the data to loadTsDetail, and any other status shows the server
     * message.
     */
    @Override
    public void doTsDetail(HashMap<String, Object> params, String type) {
        if (PatchProxy.proxy(new Object[]{params, type}, this, changeQuickRedirect, false, 8208, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The model call shares this method's name but is a separate method on DlDetailModel.
        getModel().doTsDetail(params, type, new MyDFCallBack<BaseResponse<DlTsDetailBean>>() {
            @Override
            public void onStart(Request<BaseResponse<DlTsDetailBean>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8237, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8238, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<DlTsDetailBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8239, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A non-1 status is reported here, unlike in doMsgData and doImgData.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadTsDetail(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8240, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }
}
