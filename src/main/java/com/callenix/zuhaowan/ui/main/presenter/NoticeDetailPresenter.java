/*
 * Fetches one notice through NoticeDetailModel and hands the result to NoticeDetailContract.View.
 * loadData passes the request map and token to the model together with a DFCallBack. That callback
 * shows progress on start, checks the server status, delivers the NoticeBean on success, toasts
 * errors and hides progress on finish. Every view call is guarded because getView() may return
 * null. Each method first asks Robust's PatchProxy whether a patch is installed for it; if so, it
 * hands the call over and skips its own body.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.main.contract.NoticeDetailContract;
import com.callenix.zuhaowan.ui.main.model.NoticeDetailModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class NoticeDetailPresenter extends BasePresenter<NoticeDetailModel, NoticeDetailContract.View>
        implements NoticeDetailContract.Presenter {
    /**
     * Holds this class's Robust patch. While it is null, PatchProxy.isSupport reports no patch and
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 操作View
     *
     * @param view
     */
    public NoticeDetailPresenter(NoticeDetailContract.View view) {
        super(view);
    }

    @Override
    public NoticeDetailModel createModel() {
        if (PatchProxy.isSupport(new Object[0],this, changeQuickRedirect, false, 7090, new Class[0],NoticeDetailModel.class)){
            // The patched method's return value is cast back to NoticeDetailModel, so a patch for
            // createModel must return that type.
            return (NoticeDetailModel) PatchProxy.accessDispatch(new Object[0],this, changeQuickRedirect, false, 7090, new Class[0],NoticeDetailModel.class);
        }
        return new NoticeDetailModel();
    }

    @Override
    public void loadData(String token, Map<String, Object> param) {
        if (PatchProxy.isSupport(new Object[]{token, param},this, changeQuickRedirect, false, 7091, new Class[]{String.class, Map.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{token, param},this, changeQuickRedirect, false, 7091, new Class[]{String.class, Map.class},Void.TYPE);
            return;
        }
        // The model takes the map first and the token second, the reverse of this method's
        // parameters. getModel() is used without a null check here, so the model must be in place
        // before loadData runs.
        getModel().loadData(param, token, new DFCallBack<NoticeBean>() {
            // The anonymous callback carries its own redirect field, so its methods can be patched
            // separately from the presenter's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.isSupport(new Object[]{request},this, changeQuickRedirect, false, 7092, new Class[]{Request.class},Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{request},this, changeQuickRedirect, false, 7092, new Class[]{Request.class},Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (PatchProxy.isSupport(new Object[]{response},this, changeQuickRedirect, false, 7093, new Class[]{BaseResponse.class},Boolean.TYPE)){
                    return (boolean) PatchProxy.accessDispatch(new Object[]{response},this, changeQuickRedirect, false, 7093, new Class[]{BaseResponse.class},Boolean.TYPE);
                }
                // Only status 1 counts as success. A response with status 0, for example, toasts
                // its message and returns false. Status 1 returns true with no view call.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                        // Both branches return false; the inner one only adds the toast when a
                        // view is present.
                        return false;
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0],this, changeQuickRedirect, false, 7094, new Class[0],Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[0],this, changeQuickRedirect, false, 7094, new Class[0],Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(NoticeBean data) {
                if (PatchProxy.isSupport(new Object[]{data},this, changeQuickRedirect, false, 7095, new Class[]{NoticeBean.class},Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{data},this, changeQuickRedirect, false, 7095, new Class[]{NoticeBean.class},Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    // onSuccess itself does not look at the status; the only status check in this
                    // callback is parseStatus.
                    getView().loadNoticeDetailData(data);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.isSupport(new Object[]{error},this, changeQuickRedirect, false, 7096, new Class[]{ErrorResponese.class},Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{error},this, changeQuickRedirect, false, 7096, new Class[]{ErrorResponese.class},Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    // The toast text is whatever ErrorResponese.toString() yields, not a server
                    // message.
                    getView().showToastMsg(error.toString());
                }
            }
        });
    }
}
