/*
 * Runs a game search for the rent screen: doSearch hands the query map and url to the model's
 * requestSearch and shows progress for the life of the request. On status 1 the list of
 * RentTypeGameBean goes to searchResult; any other status or a transport error goes to
 * showLoadFailMsg. As in the other presenters, a Robust patch can take over each method through
 * PatchProxy.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentTypeGameBean;
import com.callenix.zuhaowan.ui.rent.contract.RentSearchContract;
import com.callenix.zuhaowan.ui.rent.model.RentSearchModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class RentSearchPresenter extends BasePresenter<RentSearchModel, RentSearchContract.View> implements RentSearchContract.Presenter {
    /**
     * Static Robust hook; while it holds no patch, each PatchProxy check falls through to the
     * original body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RentSearchPresenter(RentSearchContract.View view) {
        super(view);
    }

    @Override
    public void doSearch(String url, HashMap<String, Object> querys) {
        // The arguments arrive as url then querys, but the model takes querys first, so the order
        // is swapped on the call below.
        if (PatchProxy.proxy(new Object[]{url, querys}, this, changeQuickRedirect, false, 10690, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported)
            return;
        // Without a model no request is sent, and no progress is shown.
        if (getModel() != null) {
            getModel().requestSearch(querys, url, new MyDFCallBack<BaseResponse<List<RentTypeGameBean>>>() {
                @Override
                public void onStart(Request request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 10691, new Class[]{Request.class}, Void.TYPE).isSupported)
                        return;
                    super.onStart(request);
                    if (getView() != null) {
                        // Paired with hideProgress in onFinish, so the indicator covers the whole
                        // search request.
                        getView().showProgress();
                    }

                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10692, new Class[0], Void.TYPE).isSupported)
                        return;
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<RentTypeGameBean>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10693, new Class[]{BaseResponse.class}, Void.TYPE).isSupported)
                        return;
                    // Status 1 is success; any other status shows the server's message instead of
                    // results.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().searchResult(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 10694, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported)
                        return;
                    if (getView() != null) {
                        // Transport failures show the ErrorResponese's toString text.
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }
    }

    @Override
    public RentSearchModel createModel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10689, new Class[0], RentSearchModel.class);
        if (proxyResult.isSupported) {
            return (RentSearchModel) proxyResult.result;
        }
        // Unless a patch supplies the model, a new RentSearchModel is created.
        return new RentSearchModel();
    }
}
