/*
 * Loads recommended accounts page by page through RentSaleModel, taken from the ui.rent package,
 * and delivers each page to RecommendContract.View. loadRentDataRefresh and loadRentDataMore call
 * the model's refresh and load-more requests with the caller's params and url. Each passes a
 * MyDFCallBack that receives the whole BaseResponse<AccountRecommBean>. Both callbacks check the
 * status in onSuccess: status 1 hands getData() to the matching view method, while any other
 * status and any network error go to showLoadFailMsg. Only the load-more path shows progress on
 * start; both hide it on finish, and every method first yields to a loaded Robust patch through
 * PatchProxy.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.ui.main.contract.RecommendContract;
import com.callenix.zuhaowan.ui.rent.model.RentSaleModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class RecommendPresenter extends BasePresenter<RentSaleModel, RecommendContract.View> implements RecommendContract.Presenter{
    /**
     * Robust redirect for this presenter; while it is null, each method falls through to its own
     * code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 操作View
     *
     * @param view
     */
    public RecommendPresenter(RecommendContract.View view) {
        super(view);
    }

    @Override
    public RentSaleModel createModel() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,7104,new Class[0],RentSaleModel.class)){
            // A patch for createModel must return a RentSaleModel, as the result is cast to it.
            return ((RentSaleModel)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,7104,new Class[0],RentSaleModel.class));
        }
        return new RentSaleModel();
    }

    @Override
    public void loadRentDataRefresh(HashMap<String, Object> params,String url) {
        if (PatchProxy.isSupport(new Object[]{params, url},this,changeQuickRedirect,false,7105,new Class[]{HashMap.class, String.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{params, url},this,changeQuickRedirect,false,7105,new Class[]{HashMap.class, String.class},Void.TYPE);
            return;
        }
        // getModel() is used without a null check here, unlike in loadRentDataMore, so a refresh
        // needs the model in place.
        getModel().loadRefreshData(params, url, new MyDFCallBack<BaseResponse<AccountRecommBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.isSupport(new Object[]{request},this,changeQuickRedirect,false,7107,new Class[]{Request.class},Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{request},this,changeQuickRedirect,false,7107,new Class[]{Request.class},Void.TYPE);
                    return;
                }
                // Refresh adds nothing to the base onStart, so no progress dialog is raised, yet
                // onFinish below still calls hideProgress.
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,7109,new Class[0],Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,7109,new Class[0],Void.TYPE);
                    return;
                }
                // super.onFinish() runs before the view is touched, so the base class's finish
                // work happens even when getView() is null.
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<AccountRecommBean> data) {
                if (PatchProxy.isSupport(new Object[]{data},this,changeQuickRedirect,false,7108,new Class[]{BaseResponse.class},Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{data},this,changeQuickRedirect,false,7108,new Class[]{BaseResponse.class},Void.TYPE);
                    return;
                }
                // This callback overrides no parseStatus, so the status check happens here. Status
                // 1 sends data.getData() to loadRentDataRefresh; status 0, for one, sends
                // data.getMessage() to showLoadFailMsg.
                if (data.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadRentDataRefresh(data.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {

                if (PatchProxy.isSupport(new Object[]{error},this,changeQuickRedirect,false,7110,new Class[]{ErrorResponese.class},Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{error},this,changeQuickRedirect,false,7110,new Class[]{ErrorResponese.class},Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    // Network errors share showLoadFailMsg with bad statuses, so the view has a
                    // single failure path for both.
                    getView().showLoadFailMsg(error.toString());
                }
            }
        });
    }

    @Override
    public void loadRentDataMore(HashMap<String, Object> params,String url) {
        if (PatchProxy.isSupport(new Object[]{params, url},this,changeQuickRedirect,false,7106,new Class[]{HashMap.class, String.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{params, url},this,changeQuickRedirect,false,7106,new Class[]{HashMap.class, String.class},Void.TYPE);
            return;
        }
        // A null model makes load-more do nothing, with no feedback to the view.
        if (getModel() != null) {
            getModel().loadMoreData(params, url, new MyDFCallBack<BaseResponse<AccountRecommBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request request) {
                    if (PatchProxy.isSupport(new Object[]{request},this,changeQuickRedirect,false,7111,new Class[]{Request.class},Void.TYPE)){
                        PatchProxy.accessDispatch(new Object[]{request},this,changeQuickRedirect,false,7111,new Class[]{Request.class},Void.TYPE);
                        return;
                    }
                    // Load-more, unlike refresh, shows progress once the base onStart has run.
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,7112,new Class[0],Void.TYPE)){
                        PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,7112,new Class[0],Void.TYPE);
                        return;
                    }
                    // Progress is hidden whether the page succeeded or failed, as long as the
                    // network layer calls onFinish.
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<AccountRecommBean> data) {
                    if (PatchProxy.isSupport(new Object[]{data},this,changeQuickRedirect,false,7113,new Class[]{BaseResponse.class},Void.TYPE)){
                        PatchProxy.accessDispatch(new Object[]{data},this,changeQuickRedirect,false,7113,new Class[]{BaseResponse.class},Void.TYPE);
                        return;
                    }
                    // Same status rule as refresh, but a good page goes to loadRentDataMore, so
                    // the view can tell a next page from a refreshed first page.
                    if (data.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadRentDataMore(data.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(data.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (PatchProxy.isSupport(new Object[]{error},this,changeQuickRedirect,false,7114,new Class[]{ErrorResponese.class},Void.TYPE)){
                        PatchProxy.accessDispatch(new Object[]{error},this,changeQuickRedirect,false,7114,new Class[]{ErrorResponese.class},Void.TYPE);
                        return;
                    }
                    if (getView() != null) {
                        getView().showLoadFailMsg(error.toString());
                    }
                }
            });
        }
    }
}
