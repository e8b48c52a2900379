/*
 * Loads lists of red packet usage records through RedPacketUsageModel and passes the outcome to
 * RedPacketUsageContract.View. Each of the three public load methods sends the caller's parameter
 * map and source URL to a different model method and supplies its own DFCallBack. Each callback
 * shows progress at start and hides it at finish, toasts the server message when the status is not
 * 1, and reports errors as load failures. On success it hands the list to the view method that
 * matches the load mode. Every method first asks the Robust PatchProxy whether a hot patch
 * replaces it, and returns early if so.
 */
package com.callenix.zuhaowan.ui.redpacket.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.RedPacketUsageBean;
import com.callenix.zuhaowan.ui.redpacket.contract.RedPacketUsageContract;
import com.callenix.zuhaowan.ui.redpacket.model.RedPacketUsageModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

/**
 * The model and view types are fixed by the BasePresenter generics, so getModel() and getView()
 * below return RedPacketUsageModel and RedPacketUsageContract.View without casts.
 */
public class RedPacketUsagePresenter extends BasePresenter<RedPacketUsageModel, RedPacketUsageContract.View> implements RedPacketUsageContract.Presenter {

    /**
     * Robust hook shared by all instances; every PatchProxy.proxy call in the presenter passes it
     * so a loaded patch can take over that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RedPacketUsagePresenter(RedPacketUsageContract.View view) {
        super(view);
    }

    @Override
    public void loadData(HashMap<String, Object> map, String soureUrl) {
        // When a patch handles this call, isSupported is true and no request is sent from here.
        if (PatchProxy.proxy(new Object[]{map, soureUrl}, this, changeQuickRedirect, false, 9670, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Initial load: the model's loadData result goes to loadRedPacketData. The refresh and
        // more variants below match this one step for step and differ only in which model method
        // they call and which view method receives the list.
        getModel().loadData(map, soureUrl, new DFCallBack<List<RedPacketUsageBean>>() {

            // The anonymous callback keeps its own redirect field, so its handlers can be patched
            // apart from the presenter's methods.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // This handler returns a value, so when a patch handles it the patched Boolean is
                // returned as is and the status check is skipped.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 9674, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Only status 1 is accepted. For example, status 0 or 2 shows the server message
                // as a toast and returns false to DFCallBack.
                if (baseResponse.getStatus() != 1) {
                    // Every view call is guarded, so a callback that arrives while getView()
                    // returns null does nothing instead of throwing.
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 9676, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The user sees the error object's toString() text, so changing
                    // ErrorResponese.toString changes this message.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onSuccess(List<RedPacketUsageBean> redPacketUsageBeans) {
                if (PatchProxy.proxy(new Object[]{redPacketUsageBeans}, this, changeQuickRedirect, false, 9675, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The list goes to the view as received, with no copy or null check in the
                    // presenter.
                    getView().loadRedPacketData(redPacketUsageBeans);
                }
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9673, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Paired with hideProgress in onFinish; a change to one side should be matched
                    // on the other so the indicator is not left showing.
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9677, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }


    /**
     * Refresh variant: same parameters and callback handling as loadData, but the model's
     * loadRefreshData feeds the view's refresh method.
     */
    @Override
    public void loadDataRefresh(HashMap<String, Object> map, String soureUrl) {
        if (PatchProxy.proxy(new Object[]{map, soureUrl}, this, changeQuickRedirect, false, 9671, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call builds a new callback, so overlapping refresh requests each drive the progress
        // indicator on their own.
        getModel().loadRefreshData(map, soureUrl, new DFCallBack<List<RedPacketUsageBean>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 9679, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Same rule as the initial load: any status other than 1 becomes a toast and a
                // false return.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 9681, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onSuccess(List<RedPacketUsageBean> redPacketUsageBeans) {
                if (PatchProxy.proxy(new Object[]{redPacketUsageBeans}, this, changeQuickRedirect, false, 9680, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Refresh results go to loadRedPacketDataRefresh, so the view can treat them
                    // apart from the initial load.
                    getView().loadRedPacketDataRefresh(redPacketUsageBeans);
                }
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9678, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9682, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    /**
     * Load-more variant: same flow again, using the model's loadMoreData and the view's
     * loadRedPacketDataMore.
     */
    @Override
    public void loadDataMore(HashMap<String, Object> map, String soureUrl) {
        if (PatchProxy.proxy(new Object[]{map, soureUrl}, this, changeQuickRedirect, false, 9672, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().loadMoreData(map, soureUrl, new DFCallBack<List<RedPacketUsageBean>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 9684, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Any status other than 1 toasts the server message and returns false, as in the
                // other two loads.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 9686, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onSuccess(List<RedPacketUsageBean> redPacketUsageBeans) {
                if (PatchProxy.proxy(new Object[]{redPacketUsageBeans}, this, changeQuickRedirect, false, 9685, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Results from the next batch go to loadRedPacketDataMore, so the view can
                    // tell them apart from a refresh.
                    getView().loadRedPacketDataMore(redPacketUsageBeans);
                }
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9683, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9687, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    /**
     * Builds the model the presenter works with: a new RedPacketUsageModel, unless a patch returns
     * its own instance.
     */
    @Override
    public RedPacketUsageModel createModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9669, new Class[0], RedPacketUsageModel.class);
        if (result.isSupported) {
            return (RedPacketUsageModel) result.result;
        } else {
            return new RedPacketUsageModel();
        }
    }
}
