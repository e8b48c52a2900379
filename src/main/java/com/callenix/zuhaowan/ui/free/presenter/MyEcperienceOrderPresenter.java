/*
 * Loads the user's experience orders through MyEcperienceOrderModel and passes each stage of the
 * request to the bound view. getData gives the params and url to the model together with a
 * callback. onStart shows progress, parseStatus accepts only status 1, onSuccess delivers the
 * list, onError shows a load-fail message and onFinish hides progress. Every view call is preceded
 * by a null check on getView(), so a callback that runs after the view is gone does nothing. Each
 * method first offers its call to a Robust patch through PatchProxy and runs its own body only
 * when no patch handles it.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.free.contract.MyEcperienceOrderContract;
import com.callenix.zuhaowan.ui.free.model.MyEcperienceOrderModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

/**
 * 功能：体验订单
 */
public class MyEcperienceOrderPresenter extends BasePresenter<MyEcperienceOrderModel, MyEcperienceOrderContract.View> implements MyEcperienceOrderContract.Presenter {
    /**
     * Shared by the PatchProxy guards in this class; while no Robust patch is loaded for it, each
     * guard reports isSupported false and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyEcperienceOrderPresenter(MyEcperienceOrderContract.View view) {
        super(view);
    }

    @Override
    public MyEcperienceOrderModel createModel() {
        // A loaded patch may supply the model; otherwise a fresh MyEcperienceOrderModel is created
        // for the base presenter.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4742, new Class[0], MyEcperienceOrderModel.class);
        if (result.isSupported) {
            return (MyEcperienceOrderModel) result.result;
        }
        return new MyEcperienceOrderModel();
    }


    @Override
    public void getData(HashMap<String, Object> params, String url) {
        if (PatchProxy.proxy(new Object[]{params, url}, this, changeQuickRedirect, false, 4743, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The model performs the request with the caller's params and url, and results reach the
        // view only through the callback methods below.
        getModel().loadData(params, url, new DFCallBack<List<OrderDetailBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4744, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 4745, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Status 1 is the only success value; any other status, for example 0, shows the
                // server message as a toast and returns false, so the response is not treated as a
                // success.
                if (baseResponse.getStatus() == 1) {
                    return true;
                }
                if (getView() != null) {
                    getView().showToastMsg(baseResponse.getMessage());
                }
                return false;
            }

            @Override
            public void onSuccess(List<OrderDetailBean> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4746, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Hands the parsed order list to the view unchanged.
                    getView().getDataResult(data);
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4748, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Closes the progress indicator opened in onStart.
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 4747, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Shows the full toString() text of the error, whereas MyShareAccountPresenter
                    // shows only getMessage().
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }

}
