/*
 * Loads a list of InsuranceBean records through InsuranceModel and hands them to the insurance
 * view. The anonymous MyDFCallBack receives the whole BaseResponse, so this presenter checks the
 * status itself in onSuccess and has no parseStatus step. Progress is shown in onStart and hidden
 * in onFinish, and each view call is skipped when getView() is null.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.InsuranceBean;
import com.callenix.zuhaowan.ui.leasemine.contract.InsuranceContract;
import com.callenix.zuhaowan.ui.leasemine.model.InsuranceModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class InsurancePresenter extends BasePresenter<InsuranceModel, InsuranceContract.View> implements InsuranceContract.Presenter {
    /**
     * Robust hook field read by PatchProxy at the top of each method; a supported proxy result
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void loadInsuranceData(HashMap<String, Object> hashMap, String requestCode) {
        if (PatchProxy.proxy(new Object[]{hashMap, requestCode}, this, changeQuickRedirect, false, 5611, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback's type parameter is BaseResponse<List<InsuranceBean>>, so onSuccess sees
        // status, message and data together and has to pick them apart itself.
        getModel().loadInsuranceData(hashMap, requestCode, new MyDFCallBack<BaseResponse<List<InsuranceBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<BaseResponse<List<InsuranceBean>>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5612, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<InsuranceBean>> listBaseResponse) {
                if (PatchProxy.proxy(new Object[]{listBaseResponse}, this, changeQuickRedirect, false, 5613, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Status 1 delivers getData() to loadInsuranceData. Any other status, for example
                // 0, sends the server message to showLoadFailMsg instead of a toast, and no list
                // is delivered.
                if (listBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadInsuranceData(listBaseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(listBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 5615, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Network-level failures use the same showLoadFailMsg as a bad status, with
                    // the error's toString as the text, so the view shows both kinds of failure
                    // the same way.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5614, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Closing the indicator here pairs it with showProgress in onStart, so neither
                    // the success branch nor the error branch needs to hide it.
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public InsuranceModel createModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5610, new Class[0], InsuranceModel.class);
        if (result.isSupported) {
            return (InsuranceModel) result.result;
        }
        // Returns a new InsuranceModel on each call unless a Robust patch supplies the instance.
        return new InsuranceModel();
    }

    public InsurancePresenter(InsuranceContract.View view) {
        super(view);
    }
}
