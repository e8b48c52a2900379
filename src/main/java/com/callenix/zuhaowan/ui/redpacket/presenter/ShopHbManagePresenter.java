/*
 * Fetches a list of shop red packets (ShopHbBean) through RedPacketManageModel.loadData and
 * delivers it to ShopHbManageContract.View.getDataResult. getData follows the same callback
 * pattern as RedPacketUsagePresenter. It shows progress on start and hides it on finish, shows any
 * server status other than 1 as a toast, and shows errors as load failures. Each view call is
 * guarded against a null view, and every method first checks the Robust PatchProxy and returns
 * early when a hot patch replaces it.
 */
package com.callenix.zuhaowan.ui.redpacket.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ShopHbBean;
import com.callenix.zuhaowan.ui.redpacket.contract.ShopHbManageContract;
import com.callenix.zuhaowan.ui.redpacket.model.RedPacketManageModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class ShopHbManagePresenter extends BasePresenter<RedPacketManageModel, ShopHbManageContract.View> implements ShopHbManageContract.Presenter {

    /**
     * Robust hook passed to each PatchProxy.proxy call in this presenter so a loaded patch can
     * take over its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShopHbManagePresenter(ShopHbManageContract.View view) {
        super(view);
    }

    @Override
    public void getData(HashMap<String, Object> map, String soureUrl) {
        // When a patch handles getData, isSupported is true and the request below is never
        // started.
        if (PatchProxy.proxy(new Object[]{map, soureUrl}, this, changeQuickRedirect, false, 9689, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The map and source URL go to the model unchanged; the callback turns the response into
        // view calls.
        getModel().loadData(map, soureUrl, new DFCallBack<List<ShopHbBean>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 9691, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Only status 1 is accepted. Any other value shows the server message as a toast
                // and returns false to DFCallBack.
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
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 9693, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Errors are shown through the error object's toString() text.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onSuccess(List<ShopHbBean> redPacketUsageBeans) {
                if (PatchProxy.proxy(new Object[]{redPacketUsageBeans}, this, changeQuickRedirect, false, 9692, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The fetched list is passed to getDataResult as received.
                    getView().getDataResult(redPacketUsageBeans);
                }
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9690, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9694, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }


    /**
     * Builds the model the presenter works with: a new RedPacketManageModel, unless a patch
     * returns its own instance.
     */
    @Override
    public RedPacketManageModel createModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9688, new Class[0], RedPacketManageModel.class);
        if (result.isSupported) {
            return (RedPacketManageModel) result.result;
        } else {
            return new RedPacketManageModel();
        }
    }
}
