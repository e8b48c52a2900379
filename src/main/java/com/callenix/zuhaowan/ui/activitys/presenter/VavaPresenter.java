/*
 * Runs two network loads for a screen and passes the results to its view. doData fetches a
 * VavationBean from a URL. doLinkData sends a parameter map with a URL and fetches a VavaLinkBean.
 * Both go through the model that createModel builds, and each passes an anonymous MyDFCallBack.
 * That callback shows the view's progress on start and hides it on finish. It hands the data to
 * the view when the response status is 1, and otherwise, or on a transport error, shows a failure
 * message. Each method first checks a Robust redirect field, and a patch that claims the method
 * runs in place of the body.
 */
package com.callenix.zuhaowan.ui.activitys.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.VavaLinkBean;
import com.callenix.zuhaowan.bean.VavationBean;
import com.callenix.zuhaowan.ui.activitys.contract.VavaContract;
import com.callenix.zuhaowan.ui.activitys.model.VavaModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class VavaPresenter extends BasePresenter<VavaModel, VavaContract.View> implements VavaContract.Presenter{
    /**
     * Stays null unless a Robust patch installs a redirect; while it is null, every guard in this
     * class falls through to the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public VavaPresenter(VavaContract.View view) {
        super(view);
    }

    @Override
    public void doData(String url) {
        // Robust guard: when a patch supports this method under its numeric id, the patch runs and
        // the body below is skipped. The same guard opens every method and callback in this
        // document.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 1767, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 1767, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // With no model, nothing is requested and no callback exists, so the view gets neither a
        // progress indicator nor a message.
        if(getModel() != null){
            getModel().loadVavaData(url, new MyDFCallBack<BaseResponse<VavationBean>>() {
                // The anonymous callback has its own redirect field, so patches to its methods are
                // looked up apart from the presenter's field.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request<BaseResponse<VavationBean>, ? extends Request> request) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 1769, new Class[]{Request.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{request}, this, changeQuickRedirect, false, 1769, new Class[]{Request.class}, Void.TYPE);
                        return;
                    }
                    // super.onStart runs first, so the base callback's start handling happens
                    // before the view shows progress.
                    super.onStart(request);
                    // The view may already be detached when the request starts or returns, so
                    // every view call in the callbacks is null-checked.
                    if(getView() != null){
                        getView().showProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<VavationBean> response) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 1771, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 1771, new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }
                    // Status 1 is the only success value. Any other status, for example 0, sends
                    // response.getMessage() to the view as a failure and drops the data.
                    if(response.getStatus() == 1){
                        if(getView() != null){
                            getView().loadVavaData(response.getData());
                        }
                    }else{
                        if(getView() != null){
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 1772, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 1772, new Class[]{ErrorResponese.class}, Void.TYPE);
                        return;
                    }
                    if(getView()!= null){
                        // Transport failures reach the user as the error object's toString text,
                        // not as a server message.
                        getView().showLoadFailMsg(error.toString());
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Reports true for any response whatever its status; the status-1 test is made
                    // in onSuccess instead.
                    return true;
                }

                @Override
                public void onFinish() {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1770, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1770, new Class[0], Void.TYPE);
                        return;
                    }
                    // Progress is hidden only here; neither onSuccess nor onError hides it. The
                    // indicator from onStart is therefore cleared only through this method.
                    super.onFinish();
                    if(getView()!= null){
                        getView().hideProgress();
                    }
                }
            });
        }
    }

    @Override
    public void doLinkData(HashMap<String, Object> map, String url) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{map, url}, this, changeQuickRedirect, false, 1768, new Class[]{HashMap.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{map, url}, this, changeQuickRedirect, false, 1768, new Class[]{HashMap.class, String.class}, Void.TYPE);
            return;
        }
        // Same flow as doData, but the map travels with the URL and a status-1 reply goes to the
        // view's loadLink.
        if(getModel() != null){
            getModel().loadVavaLinkData(map, url, new MyDFCallBack<BaseResponse<VavaLinkBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request<BaseResponse<VavaLinkBean>, ? extends Request> request) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 1773, new Class[]{Request.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{request}, this, changeQuickRedirect, false, 1773, new Class[]{Request.class}, Void.TYPE);
                        return;
                    }
                    super.onStart(request);
                    if(getView() != null){
                        getView().showProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<VavaLinkBean> response) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 1775, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 1775, new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }
                    // As in doData, only status 1 delivers data; any other value shows the
                    // response message.
                    if(response.getStatus() == 1){
                        if(getView() != null){
                            getView().loadLink(response.getData());
                        }
                    }else{
                        if(getView() != null){
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 1776, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{error}, this, changeQuickRedirect, false, 1776, new Class[]{ErrorResponese.class}, Void.TYPE);
                        return;
                    }
                    if(getView()!= null){
                        // Both loads report errors through the same showLoadFailMsg, so the view
                        // cannot tell which request failed.
                        getView().showLoadFailMsg(error.toString());
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    return true;
                }

                @Override
                public void onFinish() {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1774, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1774, new Class[0], Void.TYPE);
                        return;
                    }
                    super.onFinish();
                    if(getView()!= null){
                        getView().hideProgress();
                    }
                }
            });
        }
    }

    @Override
    public VavaModel createModel() {
        // Builds the model that getModel returns above: a new VavaModel, unless a patch supplies
        // its own.
        return (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1766, new Class[0], VavaModel.class)) ? new VavaModel() : (VavaModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1766, new Class[0], VavaModel.class);
    }
}
