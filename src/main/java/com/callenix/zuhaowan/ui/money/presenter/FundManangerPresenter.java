/*
 * Loads the signed-in user's fund summary and drives a FundManagerContract view from the result.
 * loadData reads the stored token and passes it to the FundManagerModel as the only request
 * parameter, along with a callback whose steps map to view calls. The callback shows loading in
 * onStart and hides it in onFinish, treats a response as good only when its status is 1, and hands
 * a non-null FundBean to loadSuccess. Each callback step first checks that the view is still
 * attached, so results that arrive with no view are dropped.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FundBean;
import com.callenix.zuhaowan.ui.money.contract.FundManagerContract;
import com.callenix.zuhaowan.ui.money.model.FundManagerModel;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FundManangerPresenter extends BasePresenter<FundManagerModel, FundManagerContract.View> implements FundManagerContract.Presnetter {
    /**
     * Hook field of the Robust hotfix library. Each method here except the constructor first asks
     * PatchProxy whether a loaded patch takes the call. When isSupported is true, the method
     * returns early, with the patch's result where one is needed, instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FundManangerPresenter(FundManagerContract.View view) {
        super(view);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7862, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The token comes from the "spnameuser" preference store under key "spnameusertoken". With
        // "" as the default, a missing token is still sent and the request is not skipped.
        String param = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        getModel().loadData(MapParams.init().put("token", param), new MyDFCallBack<FundBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<FundBean, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 7863, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                // The view may be detached by the time the callback fires, so every view call in
                // this callback is guarded by a null check.
                if (FundManangerPresenter.this.getView() != null) {
                    FundManangerPresenter.this.getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<FundBean> baseResponse) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 7864, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // Status 1 is the only success code. Any other status shows the server's message
                // as a toast and reports false.
                if (baseResponse.getStatus() == 1) {
                    return true;
                }
                if (FundManangerPresenter.this.getView() == null) {
                    return false;
                }
                FundManangerPresenter.this.getView().showToastMsg(baseResponse.getMessage());
                return false;
            }

            @Override
            public void onSuccess(FundBean fundBean) {
                // Returns without touching the view when a patch handled the call, the bean is
                // null, or the view is gone.
                if (PatchProxy.proxy(new Object[]{fundBean}, this, changeQuickRedirect, false, 7865, new Class[]{FundBean.class}, Void.TYPE).isSupported || fundBean == null || FundManangerPresenter.this.getView() == null) {
                    return;
                }
                FundManangerPresenter.this.getView().loadSuccess(fundBean);
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 7866, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported || FundManangerPresenter.this.getView() == null) {
                    return;
                }
                FundManangerPresenter.this.getView().showToastMsg(errorResponese.getMessage());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7867, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                // Hides the indicator shown in onStart, keeping the two calls paired.
                if (FundManangerPresenter.this.getView() != null) {
                    FundManangerPresenter.this.getView().hideLoading();
                }
            }
        });
    }

    @Override
    public FundManagerModel createModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7861, new Class[0], FundManagerModel.class);
        // Builds a fresh FundManagerModel unless a patch supplies one.
        return proxy.isSupported ? (FundManagerModel) proxy.result : new FundManagerModel();
    }
}
