/*
 * Requests a list of notices through NoticeListModel and passes it to NoticeListContract.View.
 * getData calls the model only when getModel() is non-null, giving it the parameter map, the token
 * and a DFCallBack typed for List<NoticeBean>. The callback drives the view: it shows progress on
 * start, toasts the message of any status other than 1, passes the list on success, toasts errors
 * and hides progress on finish. Each method first lets a loaded Robust patch take over through
 * PatchProxy.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.main.contract.NoticeListContract;
import com.callenix.zuhaowan.ui.main.model.NoticeListModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public class NoticeListPresenter extends BasePresenter<NoticeListModel, NoticeListContract.View>
        implements NoticeListContract.Presenter {
    /**
     * Robust redirect for the presenter's own methods. The callback declares its own, so patching
     * one does not reroute the other.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 操作View
     *
     * @param view
     */
    public NoticeListPresenter(NoticeListContract.View view) {
        super(view);
    }

    @Override
    public NoticeListModel createModel() {
        if (PatchProxy.isSupport(new Object[0],this, changeQuickRedirect, false, 7097, new Class[0],NoticeListModel.class)){
            return (NoticeListModel) PatchProxy.accessDispatch(new Object[0],this, changeQuickRedirect, false, 7097, new Class[0],NoticeListModel.class);
        }
        return new NoticeListModel();
    }

    @Override
    public void getData(String token, Map<String, Object> param) {
        if (PatchProxy.isSupport(new Object[]{token, param},this, changeQuickRedirect, false, 7098, new Class[]{String.class, Map.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{token, param},this, changeQuickRedirect, false, 7098, new Class[]{String.class, Map.class},Void.TYPE);
            return;
        }
        // With a null model the method returns silently: no request is made and the view sees
        // neither progress nor an error.
        if (getModel() != null) {
            // As in the detail presenter, the map goes before the token in the model call.
            getModel().loadData(param, token, new DFCallBack<List<NoticeBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request request) {
                    if (PatchProxy.isSupport(new Object[]{request},this, changeQuickRedirect, false, 7099, new Class[]{Request.class},Void.TYPE)){
                        PatchProxy.accessDispatch(new Object[]{request},this, changeQuickRedirect, false, 7099, new Class[]{Request.class},Void.TYPE);
                        return;
                    }
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (PatchProxy.isSupport(new Object[]{response},this, changeQuickRedirect, false, 7100, new Class[]{BaseResponse.class},Boolean.TYPE)){
                        return (boolean) PatchProxy.accessDispatch(new Object[]{response},this, changeQuickRedirect, false, 7100, new Class[]{BaseResponse.class},Boolean.TYPE);
                    }
                    // Status 1 returns true. Any other status, e.g. 2, toasts
                    // response.getMessage() when a view exists, and returns false either way.
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                            return false;
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.isSupport(new Object[0],this, changeQuickRedirect, false, 7101, new Class[0],Void.TYPE)){
                        PatchProxy.accessDispatch(new Object[0],this, changeQuickRedirect, false, 7101, new Class[0],Void.TYPE);
                        return;
                    }
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(List<NoticeBean> data) {
                    // The patch lookup passes List.class, the erased type, since List<NoticeBean>
                    // has no class of its own at run time.
                    if (PatchProxy.isSupport(new Object[]{data},this, changeQuickRedirect, false, 7102, new Class[]{List.class},Void.TYPE)){
                        PatchProxy.accessDispatch(new Object[]{data},this, changeQuickRedirect, false, 7102, new Class[]{List.class},Void.TYPE);
                        return;
                    }
                    if (getView() != null) {
                        // The list is forwarded as received; this callback neither copies nor
                        // filters it, so an empty list reaches getDataResult unchanged.
                        getView().getDataResult(data);
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (PatchProxy.isSupport(new Object[]{error},this, changeQuickRedirect, false, 7103, new Class[]{ErrorResponese.class},Void.TYPE)){
                        PatchProxy.accessDispatch(new Object[]{error},this, changeQuickRedirect, false, 7103, new Class[]{ErrorResponese.class},Void.TYPE);
                        return;
                    }
                    if (getView() != null) {
                        // Errors are shown through the same showToastMsg as bad statuses, so the
                        // view cannot tell the two apart.
                        getView().showToastMsg(error.toString());
                    }
                }
            });
        }
    }
}
