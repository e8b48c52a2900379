/*
 * Fetches a list of ComplainBean entries through MyComplaintDealModel and passes them to the
 * view's getDataResult. A DFCallBack wraps the request: onStart and onFinish drive the progress
 * indicator, parseStatus accepts only status 1 and shows the message as a toast otherwise, and
 * onError forwards the error text to showLoadFailMsg. Each view call is guarded by a null check on
 * getView(), and each method first defers to Robust's PatchProxy.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.leasemine.contract.MyComplaintDealContract;
import com.callenix.zuhaowan.ui.leasemine.model.MyComplaintDealModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class MyComplaintDealPresenter extends BasePresenter<MyComplaintDealModel, MyComplaintDealContract.View> implements MyComplaintDealContract.Presenter {
    /**
     * Robust hook field; when PatchProxy reports a supported result for a method, that result is
     * used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view goes straight to BasePresenter; the constructor has no PatchProxy check.
     */
    public MyComplaintDealPresenter(MyComplaintDealContract.View view) {

        super(view);
    }

    @Override
    public void getData(String requestCode, HashMap<String, Object> body) {
        // Parameters arrive as request code first and body second, the reverse of the
        // hashMap-then-requestCode order in the other presenters, and they are passed to
        // loadComplainDealData in that same order.
        if (PatchProxy.proxy(new Object[]{requestCode, body}, this, changeQuickRedirect, false, 5617, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().loadComplainDealData(requestCode, body, new DFCallBack<List<ComplainBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<List<ComplainBean>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5618, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5619, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Any status other than 1, for example -1, shows the server message as a toast and
                // returns false; status 1 returns true.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<ComplainBean> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5620, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The list is forwarded unchanged with no emptiness check, so an empty list
                    // reaches getDataResult like any other.
                    getView().getDataResult(data);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 5621, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The failure text is the ErrorResponese's toString, shown through
                    // showLoadFailMsg rather than the toast used for status failures.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5622, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Hiding progress here pairs it with showProgress in onStart, so the success
                    // and error callbacks leave the indicator alone.
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public MyComplaintDealModel createModel() {
        // Returns a new MyComplaintDealModel on each call unless a Robust patch supplies the
        // instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5616, new Class[0], MyComplaintDealModel.class);
        if (result.isSupported) {
            return (MyComplaintDealModel) result.result;
        }
        return new MyComplaintDealModel();
    }
}
