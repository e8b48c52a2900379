/*
 * Drives the shared-account screen with two requests through MyShareAccountModel: getData loads a
 * list of ShareGoodsBean and getExshareUrl fetches a single string. Both methods skip the request
 * entirely when getModel() is null, and both check the view for null before each call. The two
 * callbacks use different status rules. The list treats only status 1 as success and toasts any
 * other message. The URL request rejects only -1 and 0, showing the message as a load failure for
 * 0 and nothing for -1. Both requests show progress on start and hide it on finish.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ShareGoodsBean;
import com.callenix.zuhaowan.ui.free.contract.MyShareAccountContract;
import com.callenix.zuhaowan.ui.free.model.MyShareAccountModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

/**
 * 功能：我的分享账号
 */
public class MyShareAccountPresenter extends BasePresenter<MyShareAccountModel, MyShareAccountContract.View> implements MyShareAccountContract.Presenter {
    /**
     * Stays null unless a Robust patch covers this class; while it is null, each PatchProxy guard
     * falls through to the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyShareAccountPresenter(MyShareAccountContract.View view) {
        super(view);
    }

    @Override
    public MyShareAccountModel createModel() {
        // A patch may return its own model; otherwise a new MyShareAccountModel is built.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4749, new Class[0], MyShareAccountModel.class);
        if (result.isSupported) {
            return (MyShareAccountModel) result.result;
        }
        return new MyShareAccountModel();
    }

    @Override
    public void getData(HashMap<String, Object> params, String url) {
        if (PatchProxy.proxy(new Object[]{params, url}, this, changeQuickRedirect, false, 4750, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no model, nothing is requested and no progress or message reaches the view.
        if (getModel() != null) {
            // The list arrives only through this callback; the view is never called synchronously
            // here.
            getModel().loadData(params, url, new DFCallBack<List<ShareGoodsBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4752, new Class[]{Request.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 4753, new Class[]{BaseResponse.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // Only status 1 passes; for example, status 0 or 2 shows the server message as
                    // a toast and returns false.
                    if (baseResponse.getStatus() == 1) {
                        return true;
                    }
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }

                @Override
                public void onSuccess(List<ShareGoodsBean> data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4754, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // Delivers the parsed list to the view as it was received.
                        getView().getDataResult(data);
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4756, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // Ends the progress indicator opened in onStart.
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 4755, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // Uses the error's toString() text, unlike the URL request, which shows
                        // getMessage().
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }
            });
        }
    }

    @Override
    public void getExshareUrl(String url, HashMap<String, Object> param) {
        // Takes url before param, the reverse of getData's order.
        if (PatchProxy.proxy(new Object[]{url, param}, this, changeQuickRedirect, false, 4751, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getModel() != null) {
            // The result type is a plain String that is passed straight to the view on success.
            getModel().getExshareUrl(url, param, new DFCallBack<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4757, new Class[]{Request.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 4758, new Class[]{BaseResponse.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // Status -1 is rejected without any message, so the user sees only the
                    // progress indicator close.
                    if (baseResponse.getStatus() == -1) {
                        return false;
                    } else {
                        // Status 0 is rejected and its message is shown through showLoadFailMsg
                        // rather than as a toast.
                        if (baseResponse.getStatus() == 0) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(baseResponse.getMessage());
                            }
                            return false;
                        }
                    }
                    // Any other status counts as success, including 1 and values such as 2 or 5;
                    // this is looser than the list request, which accepts only 1.
                    return true;
                }

                @Override
                public void onSuccess(String data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4759, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // Hands the returned string to the view's dedicated handler instead of
                        // getDataResult.
                        getView().onGetExshareUrlSuccess(data);
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4761, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // Closes the progress indicator shown in onStart.
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 4760, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // Shows only the error's message text.
                        getView().showLoadFailMsg(errorResponese.getMessage());
                    }
                }
            });
        }
    }
}
