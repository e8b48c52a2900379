/*
 * Loads the rental account list for the rent/sale screen and passes results, errors and progress
 * to the attached RentSaleContract.View, with every request going through the RentSaleModel built
 * by createModel. A successful list load can chain into getOneStepInfo: when the server sets
 * show_key_rent to 1 for a logged-in user, the one-step panel is requested once, and the
 * hasOneStepInfo flag stops repeat requests until the server turns the panel off. getSearchItem,
 * getPushHb and getAccountMonitor are separate requests that only report their data, or an error,
 * to the view. Each method first offers the call to a Robust patch through PatchProxy, and its own
 * body runs only when no patch takes the call.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.OneStepBean;
import com.callenix.zuhaowan.bean.PushRedPacketBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SelectionBean;
import com.callenix.zuhaowan.ui.rent.contract.RentSaleContract;
import com.callenix.zuhaowan.ui.rent.model.RentSaleModel;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class RentSalePresenter extends BasePresenter<RentSaleModel, RentSaleContract.View> implements RentSaleContract.Presenter {
    /**
     * Static Robust hook read by every PatchProxy.proxy check in this class; while it holds no
     * patch, each check falls through and the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to true as soon as the one-step request is fired, not when it succeeds, so later list
     * refreshes do not fire it again; a failed one-step request is not retried until a logged-in
     * refresh with show_key_rent not equal to 1 resets the flag.
     */
    private boolean hasOneStepInfo = false;

    public RentSalePresenter(RentSaleContract.View view) {
        super(view);
    }

    @Override
    public void loadRentData(HashMap<String, Object> querys, String url) {
        // If an installed patch handles this call it reports isSupported, and the method returns
        // without sending the request below.
        if (PatchProxy.proxy(new Object[]{querys, url}, this, changeQuickRedirect, false, 10655, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported)
            return;
        // Progress is shown in onStart and hidden in onFinish, so the view's progress indicator
        // spans the whole list request.
        getModel().loadRefreshData(querys, url, new MyDFCallBack<BaseResponse<List<RentListBean>>>() {
            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 10660, new Class[]{Request.class}, Void.TYPE).isSupported)
                    return;
                super.onStart(request);
                if (getView() != null) getView().showProgress();
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10661, new Class[0], Void.TYPE).isSupported)
                    return;
                super.onFinish();
                if (getView() != null) getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10662, new Class[]{BaseResponse.class}, Void.TYPE).isSupported)
                    return;
                // The view can be detached before the response arrives; this early return also
                // skips the one-step logic, so no follow-up request is fired for a view that is
                // gone.
                if (getView() == null) return;
                // Status 1 is the server's success code; any other status only shows the server's
                // message, and the list and one-step panel stay as they were.
                if (response.getStatus() == 1) {
                    //显示出出租信息
                    getView().loadRentDataReslut(response.getData());
                    //添加一步出租的信息
                    //显示一步出租信息
                    boolean booleanValue = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
                    // Example: logged in, show_key_rent 1 and flag false fires one request and
                    // sets the flag; a second refresh with the same values does nothing; a later
                    // logged-in refresh with show_key_rent 0 clears the flag and removes the
                    // panel.
                    if (response.getShow_key_rent() == 1 && booleanValue) {
                        if (!hasOneStepInfo) {
                            hasOneStepInfo = true;
                            HashMap<String, Object> querys = new HashMap<>();
                            // The query map is left empty because getOneStepInfo passes only the
                            // url to the model and never reads querys.
                            getOneStepInfo(querys, Api.GET_ONE_STEP_INFO);
                        }
                    } else {
                        // For a logged-out user neither branch acts, so the flag and any panel
                        // already shown stay unchanged.
                        if (booleanValue) {
                            hasOneStepInfo = false;
                            getView().removeOneStep();
                        }
                    }
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 10663, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported)
                    return;
                // Transport failures show the ErrorResponese's toString text, not a server
                // message.
                if (getView() != null) getView().showLoadFailMsg(responese.toString());
            }
        });
    }

    @Override
    public void getSearchItem(String cdkey) {
        if (PatchProxy.proxy(new Object[]{cdkey}, this, changeQuickRedirect, false, 10657, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // With no model the call does nothing and the view gets no callback at all.
        if (getModel() != null) {
            getModel().getSearchItem(cdkey, new MyDFCallBack<BaseResponse<List<SelectionBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<SelectionBean>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10668, new Class[]{BaseResponse.class}, Void.TYPE).isSupported)
                        return;
                    // A non-success status is dropped silently here, and onError below is empty,
                    // so a failed search item lookup leaves the view unchanged.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().searchItemData(response.getData());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {

                }
            });
        }
    }

    @Override
    public void getPushHb(HashMap<String, Object> querys, String url) {
        if (PatchProxy.proxy(new Object[]{querys, url}, this, changeQuickRedirect, false, 10656, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported)
            return;
        if (getModel() != null) {
            // This callback is typed to PushRedPacketBean itself rather than a BaseResponse
            // wrapper, so no status code is checked on success.
            getModel().loadRefreshData(querys, url, new MyDFCallBack<PushRedPacketBean>() {

                @Override
                public void onStart(Request request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 10664, new Class[]{Request.class}, Void.TYPE).isSupported)
                        return;
                    super.onStart(request);
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10666, new Class[0], Void.TYPE).isSupported)
                        return;
                    super.onFinish();
                }

                @Override
                public void onSuccess(PushRedPacketBean response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10665, new Class[]{PushRedPacketBean.class}, Void.TYPE).isSupported)
                        return;
                    // The view is told only when the red-packet list is present and has at least
                    // one entry; a null or empty list produces no call.
                    if (getView() != null && response != null && response.getHb_list() != null && response.getHb_list().size() > 0) {
                        getView().getPushHbSuccess(response.getHb_list());
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 10667, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported)
                        return;
                    if (getView() != null) getView().showLoadFailMsg(responese.toString());
                }
            });
        }
    }

    @Override
    public void getAccountMonitor(HashMap<String, Object> querys, String url) {
        if (PatchProxy.proxy(new Object[]{querys, url}, this, changeQuickRedirect, false, 10659, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported)
            return;
        if (getModel() != null) {
            // Account data comes back as one RentListBean, not a list, through the model's
            // getAccountData.
            getModel().getAccountData(querys, url, new MyDFCallBack<BaseResponse<RentListBean>>() {
                @Override
                public void onStart(Request request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 10671, new Class[]{Request.class}, Void.TYPE).isSupported)
                        return;
                    super.onStart(request);
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10672, new Class[0], Void.TYPE).isSupported)
                        return;
                    super.onFinish();
                }

                @Override
                public void onSuccess(BaseResponse<RentListBean> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10673, new Class[]{BaseResponse.class}, Void.TYPE).isSupported)
                        return;
                    if (response.getStatus() == 1) {
                        //显示出来
                        if (getView() != null) {
                            getView().getAccountMonitorResult(response.getData());
                        }
                    } else {
                        // On a non-success status the stored browse_gid in the spnameuser
                        // preferences is cleared to an empty string before the message is shown; a
                        // transport error in onError leaves it in place.
                        SharedPreferencesUtils.setParam("spnameuser", "browse_gid", "");
                        if (getView() != null) getView().showLoadFailMsg(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 10674, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported)
                        return;
                    if (getView() != null) getView().showLoadFailMsg(responese.toString());
                }
            });
        }
    }

    @Override
    public void getOneStepInfo(HashMap<String, Object> querys, String url) {
        if (PatchProxy.proxy(new Object[]{querys, url}, this, changeQuickRedirect, false, 10658, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported)
            return;
        if (getModel() != null) {
            // Uses a plain DFCallBack with its own parseStatus; onStart, onFinish and onError are
            // empty, so this request shows no progress and reports no failure.
            getModel().getOneStepInfo(url, new DFCallBack<OneStepBean>() {
                @Override
                public boolean parseStatus(BaseResponse response) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10669, new Class[]{BaseResponse.class}, Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return (Boolean) proxyResult.result;
                    }
                    // Only status 1 counts as a successful response for this request.
                    return response.getStatus() == 1;
                }

                @Override
                public void onSuccess(OneStepBean response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10670, new Class[]{OneStepBean.class}, Void.TYPE).isSupported)
                        return;
                    // A null body is ignored, so showOneStep always receives a non-null
                    // OneStepBean.
                    if (response != null) {
                        if (getView() != null) {
                            getView().showOneStep(response);
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                }

                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    @Override
    public RentSaleModel createModel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10654, new Class[0], RentSaleModel.class);
        if (proxyResult.isSupported) {
            return (RentSaleModel) proxyResult.result;
        }
        // Unless a patch supplies the model, each call returns a new RentSaleModel.
        return new RentSaleModel();
    }
}
