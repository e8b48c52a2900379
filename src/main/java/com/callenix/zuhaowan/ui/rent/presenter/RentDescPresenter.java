/*
 * Drives the rent-detail screen by turning each contract request into an asynchronous call on
 * RentDescModel and routing the callback events back to the attached RentDescContract.View. Most
 * methods, including most callbacks, first ask PatchProxy whether a replacement is registered in
 * changeQuickRedirect; if so, they delegate to it and return without running their own body.
 * Requests reach the model through getModel() and results reach the screen through getView(),
 * which most callbacks check for null before use. Every status check here treats code 1 as
 * success, reports other codes to the view, and gives a few codes their own handling.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AccountDetailNewBean;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.bean.ShareFreePlayAccountBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.rent.contract.RentDescContract;
import com.callenix.zuhaowan.ui.rent.model.RentDescModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class RentDescPresenter extends BasePresenter<RentDescModel, RentDescContract.View> implements RentDescContract.Presenter {
    /**
     * Static hook read by the PatchProxy checks in this class's own methods. Each anonymous
     * callback below declares its own field with the same name, which shadows this one inside that
     * callback. Nothing in this class assigns it, so the PatchProxy branches only ever run when it
     * is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public RentDescModel createModel() {
        // The PatchProxy check must come first so that a registered replacement can supply the
        // model and bypass the constructor below. Otherwise a fresh RentDescModel is returned on
        // each call.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10609, new Class[0], RentDescModel.class)) {
            return (RentDescModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10609, new Class[0], RentDescModel.class);
        }
        return new RentDescModel();
    }

    /**
     * Passes the view to BasePresenter; the callbacks below reach it only through getView().
     */
    public RentDescPresenter(RentDescContract.View view) {
        super(view);
    }

    @Override
    public void doLoadDesc(String url, HashMap<String, Object> params) {
        // When PatchProxy reports a replacement for this method, accessDispatch runs it with the
        // same url and params and the method returns, so the model request below is never issued
        // on that path.
        if (PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, 10610, new Class[]{String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, params}, this, changeQuickRedirect, false, 10610, new Class[]{String.class, HashMap.class}, Void.TYPE);
            return;
        }
        // Uses a DFCallBack typed to RentGoodsDetailbean, so onSuccess receives the bean itself
        // rather than a BaseResponse wrapper, and the status code is inspected separately in
        // parseStatus.
        getModel().loadDesc(url, params, new DFCallBack<RentGoodsDetailbean>() {
            // Shadows the outer changeQuickRedirect, so the PatchProxy checks inside this callback
            // consult a hook that is separate from the presenter's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<RentGoodsDetailbean, ? extends Request> request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 10619, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 10619, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                // Shows the progress indicator when the request starts; onFinish removes it, and
                // both calls are skipped if getView() returns null.
                if(getView() != null){
                    getView().showProcess();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10623, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10623, new Class[0], Void.TYPE);
                    return;
                }
                // Hides the progress indicator opened in onStart, whichever way the request ended.
                if(getView() != null){
                    getView().cacleProcess();
                }
            }

            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10622, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10622, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                // Passes ErrorResponese.getMessage() to showLoadFailMsg, so the view receives the
                // message text and not the error object's string form.
                if(getView() != null){
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10620, new Class[]{BaseResponse.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10620, new Class[]{BaseResponse.class}, Boolean.TYPE)).booleanValue();
                }

                //处理异常状态码,根据接口返回结果而定
                if (response != null && response.getStatus() != 1) {
                    // Status 2001 passes the server message to accountDelete and returns at once,
                    // so a 2001 response produces no toast.
                    if (response.getStatus() == 2001) {
                        if(getView() != null){
                            getView().accountDelete(response.getMessage());
                        }
                        return false;
                    }
                    // Status -1100 has no return of its own: exitCurrentActivity runs and control
                    // falls through to the toast below, so the view gets both calls. Any other
                    // non-1 status, say 500, reaches only the toast.
                    if (response.getStatus() == -1100) {
                        if(getView() != null){
                            getView().exitCurrentActivity();
                        }
                    }
                    if(getView() != null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onSuccess(RentGoodsDetailbean response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10621, new Class[]{RentGoodsDetailbean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10621, new Class[]{RentGoodsDetailbean.class}, Void.TYPE);
                    return;
                }
                // Both the bean and the view must be non-null before fillDescData runs; a null
                // bean is dropped without notifying the view.
                if (null != response&&getView() != null) {
                    getView().fillDescData(response);
                }
            }
        });
    }

    @Override
    public void doCollect(String url, HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, 10611, new Class[]{String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, params}, this, changeQuickRedirect, false, 10611, new Class[]{String.class, HashMap.class}, Void.TYPE);
            return;
        }
        // MyDFCallBack wraps the payload in BaseResponse<String>, so this request's status is
        // checked in onSuccess rather than in a parseStatus override.
        getModel().collect(url, params, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 10624, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 10624, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                // The MyDFCallBack start handling runs before the progress indicator is shown;
                // removing the super call would skip the base class's own onStart.
                super.onStart(request);
                if(getView() != null){
                    getView().showProcess();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10625, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10625, new Class[0], Void.TYPE);
                    return;
                }
                // Base finish handling runs first, then the progress indicator is removed.
                super.onFinish();
                if(getView() != null){
                    getView().cacleProcess();
                }
            }

            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10627, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10627, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                if(getView() != null){
                    // Request failures show the error message through showLoadFailMsg; status
                    // failures go to showToastMsg in onSuccess instead.
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10626, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10626, new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }

                // Logs the whole response at error level before branching on its status.
                Log.e("更新信息:", response.toString());
                // Status 1 calls collectResult with no payload; any other status, for example 0,
                // shows the server message as a toast.
                if (response.getStatus() == 1) {
                    if(getView() != null){
                        getView().collectResult();
                    }
                } else {
                    if(getView() != null){
                        getView().showToastMsg(response.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void doAddVisit(String url, HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, 10612, new Class[]{String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, params}, this, changeQuickRedirect, false, 10612, new Class[]{String.class, HashMap.class}, Void.TYPE);
            return;
        }
        // Sends the visit request through the same RentDescModel.collect call that doCollect uses;
        // only the callback differs. It overrides neither onStart nor onFinish, so this presenter
        // neither shows nor hides the progress indicator for it.
        getModel().collect(url, params, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10629, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10629, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                if(getView() != null){
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10628, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10628, new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                Log.e("更新信息:", response.toString());
                // On status 1 the server message goes to addVisitSuccess; any other status shows
                // that message as a toast.
                if (response.getStatus() == 1) {
                    if(getView() != null){
                        getView().addVisitSuccess(response.getMessage());
                    }
                } else {
                    if(getView() != null){
                        getView().showToastMsg(response.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void doAccountDetailNew(String url, HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, 10613, new Class[]{String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, params}, this, changeQuickRedirect, false, 10613, new Class[]{String.class, HashMap.class}, Void.TYPE);
            return;
        }
        // Uses loadDesc with a MyDFCallBack over BaseResponse<AccountDetailNewBean>, so the status
        // is read in onSuccess and the bean comes from getData(). This request leaves the progress
        // indicator alone, and its callbacks call getView() without a null check, so the view has
        // to be attached when the response arrives.
        getModel().loadDesc(url, params, new MyDFCallBack<BaseResponse<AccountDetailNewBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10631, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10631, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                // Passes ErrorResponese.toString() rather than getMessage(), so the view receives
                // the object's string form.
                getView().showLoadFailMsg(response.toString());
            }

            @Override
            public void onSuccess(BaseResponse<AccountDetailNewBean> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10630, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10630, new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                // Status 1 delivers getData() to getAccountDetailNew; any other status reports the
                // server message through showLoadFailMsg.
                if (response.getStatus() == 1) {
                    getView().getAccountDetailNew(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }
        });
    }

    @Override
    public void doMayLike(String url, HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, 10614, new Class[]{String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, params}, this, changeQuickRedirect, false, 10614, new Class[]{String.class, HashMap.class}, Void.TYPE);
            return;
        }
        // Fetches recommended accounts with the same loadDesc call. doMayLikeMore below has an
        // identical flow and differs only in the view method that receives the data.
        getModel().loadDesc(url, params, new MyDFCallBack<BaseResponse<AccountRecommBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<BaseResponse<AccountRecommBean>, ? extends Request> request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 10632, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 10632, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                // Progress is shown here and hidden in onFinish; every callback of this request
                // dereferences getView() directly.
                getView().showProcess();
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10633, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10633, new Class[0], Void.TYPE);
                    return;
                }
                getView().cacleProcess();
            }

            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10635, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10635, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                // Sends the error object's string form to showLoadFailMsg.
                getView().showLoadFailMsg(response.toString());
            }

            @Override
            public void onSuccess(BaseResponse<AccountRecommBean> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10634, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10634, new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                // Status 1 hands getData() to getMayLike; any other status reports the server
                // message through showLoadFailMsg rather than through a toast.
                if (response.getStatus() == 1) {
                    getView().getMayLike(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }
        });
    }

    @Override
    public void doMayLikeMore(String url, HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, 10615, new Class[]{String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, params}, this, changeQuickRedirect, false, 10615, new Class[]{String.class, HashMap.class}, Void.TYPE);
            return;
        }
        // Same request, progress handling and error handling as doMayLike; only a status-1
        // response is delivered differently, to getMayLikeMore.
        getModel().loadDesc(url, params, new MyDFCallBack<BaseResponse<AccountRecommBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<BaseResponse<AccountRecommBean>, ? extends Request> request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 10636, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 10636, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                getView().showProcess();
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10637, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10637, new Class[0], Void.TYPE);
                    return;
                }
                getView().cacleProcess();
            }

            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10639, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10639, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                getView().showLoadFailMsg(response.toString());
            }

            @Override
            public void onSuccess(BaseResponse<AccountRecommBean> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10638, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10638, new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                if (response.getStatus() == 1) {
                    // Status 1 passes getData() to getMayLikeMore; any other status shows the
                    // server message through showLoadFailMsg.
                    getView().getMayLikeMore(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }
        });
    }

    @Override
    public void receiveShopHb(String url, HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, 10616, new Class[]{String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, params}, this, changeQuickRedirect, false, 10616, new Class[]{String.class, HashMap.class}, Void.TYPE);
            return;
        }
        // Calls RentDescModel.receiveShopHb. Both a request error and a non-1 status end in
        // receiveShopHbFailed, so the view has a single failure entry point: it gets the error
        // object's string form in the first case and the server message in the second.
        getModel().receiveShopHb(url, params, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 10640, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 10640, new Class[]{Request.class}, Void.TYPE);
                    return;
                }
                // The start and finish callbacks call getView() without a null check, while
                // onError and onSuccess guard it.
                getView().showProcess();
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10643, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10643, new Class[0], Void.TYPE);
                    return;
                }
                getView().cacleProcess();
            }

            @Override
            public void onError(ErrorResponese response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10642, new Class[]{ErrorResponese.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10642, new Class[]{ErrorResponese.class}, Void.TYPE);
                    return;
                }
                if(getView() != null){
                    getView().receiveShopHbFailed(response.toString());
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10641, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10641, new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                // The view null check wraps the whole status branch, so neither outcome is
                // reported when getView() returns null.
                if(getView() != null){
                    if (response.getStatus() == 1) {
                        getView().receiveShopHbSuccess();
                    } else {
                        getView().receiveShopHbFailed(response.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void shareFreeAccount(String url, HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{url, params}, this, changeQuickRedirect, false, 10618, new Class[]{String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, params}, this, changeQuickRedirect, false, 10618, new Class[]{String.class, HashMap.class}, Void.TYPE);
            return;
        }

        // Runs only when getModel() is non-null. This model call takes params before url, the
        // reverse of the other request methods here.
        if (getModel() != null) {
            // The start, finish and error callbacks have empty bodies, so parseStatus and
            // onSuccess are the only callbacks here that reach the view.
            getModel().shareFreeAccount(params, url, new DFCallBack<ShareFreePlayAccountBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request<ShareFreePlayAccountBean, ? extends Request> request) {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(ErrorResponese response) {

                }

                @Override
                public void onSuccess(ShareFreePlayAccountBean response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10646, new Class[]{ShareFreePlayAccountBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10646, new Class[]{ShareFreePlayAccountBean.class}, Void.TYPE);
                        return;
                    }

                    // Hands the ShareFreePlayAccountBean to sharedResult as received.
                    getView().sharedResult(response);
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10645, new Class[]{BaseResponse.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10645, new Class[]{BaseResponse.class}, Boolean.TYPE)).booleanValue();
                    }

                    // Status 1002 opens showMorePeopleDialog, and only status 1 returns true. Any
                    // other status, for example 1003, shows the server message through
                    // showLoadFailMsg, and every non-1 path ends at the final return false.
                    if (response.getStatus() == 1002) {
                        if(getView() != null){
                            getView().showMorePeopleDialog();
                        }
                    } else if(response.getStatus() == 1){
                        return true;
                    }else{
                        if(getView() != null){
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void loadUserData(HashMap<String, Object> params, String url) {
        if (PatchProxy.isSupport(new Object[]{params, url}, this, changeQuickRedirect, false, 10617, new Class[]{HashMap.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, url}, this, changeQuickRedirect, false, 10617, new Class[]{HashMap.class, String.class}, Void.TYPE);
            return;
        }
        // Runs only when getModel() is non-null, and passes params before url, matching this
        // method's own parameter order.
        if (getModel() != null) {
            getModel().loadUserData(params, url, new MyDFCallBack<BaseResponse<UserEntrty>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError(ErrorResponese response) {
                }

                @Override
                public void onSuccess(BaseResponse<UserEntrty> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 10644, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 10644, new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }

                    // Only a status-1 response reaches the view, through loadUserData with
                    // getData(); the other branch and onError make no view call.
                    if (response.getStatus() == 1) {
                        if(getView() != null){
                            getView().loadUserData(response.getData());
                        }
                    } else {
                        if(getView() != null){

                        }
                    }
                }
            });
        }
    }
}
