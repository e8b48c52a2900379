/*
 * Loads one page of the user's money records for a detail list, with the record category chosen by
 * an integer type. loadData maps the type to an endpoint with getUrlByType, builds token, page and
 * page-size parameters, and starts a request through the MoneyDetailModel when one exists. The
 * callback shows progress in onStart and hides it in onFinish, accepts only status 1, and passes
 * the resulting list to loadSuccess. Both a non-1 status and a request error are routed to
 * showLoadFailMsg. View calls are skipped whenever the view is null.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.bean.MoneyDetailBean;
import com.callenix.zuhaowan.ui.money.contract.MoneyDetailContract;
import com.callenix.zuhaowan.ui.money.model.MoneyDetailModel;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MoneyDetailPresenter extends BasePresenter<MoneyDetailModel, MoneyDetailContract.View> implements MoneyDetailContract.Presnetter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MoneyDetailPresenter(MoneyDetailContract.View view) {
        super(view);
    }

    /**
     * Maps types 0 to 5 to one Api endpoint each, checked in order; for example, type 3 returns
     * Api.POST_FINANCERECHARGE. Any type outside 0..5, such as -1 or 6, returns null.
     */
    private String getUrlByType(int type) {
        if (type == 0) {
            return Api.POST_FINANCIALDETAIL;
        }
        if (type == 1) {
            return Api.POST_FINANCELEASE;
        }
        if (type == 2) {
            return Api.POST_FINANCERENT;
        }
        if (type == 3) {
            return Api.POST_FINANCERECHARGE;
        }
        if (type == 4) {
            return Api.POST_FINANCEWITHDRAW;
        }
        return type == 5 ? Api.POST_FINANCEBACKFEE : null;
    }

    @Override
    public void loadData(int type, int page) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(page)}, this, changeQuickRedirect, false, 7868, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String urlByType = getUrlByType(type);
        // The token is read the same way as in the fund presenter, with "" as the default when
        // none is saved.
        String param = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // page is passed through unchanged from the caller, while pageSize is always
        // Constant.PAGESIZE, so every page request uses the same size.
        MapParams mapParams = MapParams.init().put("token", param).put("page", page).put("pageSize", Constant.PAGESIZE);
        // With no model, nothing is requested and none of the callback steps runs, including the
        // progress indicator.
        if (getModel() != null) {
            getModel().loadData(urlByType, mapParams, new MyDFCallBack<List<MoneyDetailBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request<List<MoneyDetailBean>, ? extends Request> request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 7870, new Class[]{Request.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onStart(request);
                    // Guarded because the view may be null when the callback fires; the same check
                    // precedes every view call below.
                    if (MoneyDetailPresenter.this.getView() != null) {
                        MoneyDetailPresenter.this.getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse<List<MoneyDetailBean>> baseResponse) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 7871, new Class[]{BaseResponse.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    // Only status 1 succeeds. Otherwise the server message goes to showLoadFailMsg
                    // and false is returned.
                    if (baseResponse.getStatus() == 1) {
                        return true;
                    }
                    if (MoneyDetailPresenter.this.getView() == null) {
                        return false;
                    }
                    MoneyDetailPresenter.this.getView().showLoadFailMsg(baseResponse.getMessage());
                    return false;
                }

                @Override
                public void onSuccess(List<MoneyDetailBean> list) {
                    // The list is forwarded as received, including when it is empty, so the view
                    // decides how to show an empty page.
                    if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 7872, new Class[]{List.class}, Void.TYPE).isSupported || MoneyDetailPresenter.this.getView() == null) {
                        return;
                    }
                    MoneyDetailPresenter.this.getView().loadSuccess(list);
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 7873, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported || MoneyDetailPresenter.this.getView() == null) {
                        return;
                    }
                    // Request errors use the same failure display as a bad status, so the view
                    // sees a single failure path.
                    MoneyDetailPresenter.this.getView().showLoadFailMsg(errorResponese.getMessage());
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7874, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFinish();
                    // Hides the progress shown in onStart.
                    if (MoneyDetailPresenter.this.getView() != null) {
                        MoneyDetailPresenter.this.getView().hideProgress();
                    }
                }
            });
        }
    }

    @Override
    public MoneyDetailModel createModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7869, new Class[0], MoneyDetailModel.class);
        // Builds a fresh MoneyDetailModel unless a patch supplies one.
        return proxy.isSupported ? (MoneyDetailModel) proxy.result : new MoneyDetailModel();
    }
}
