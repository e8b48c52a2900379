/*
 * Presenter for the suggestion screen. getType fetches the suggestion categories, reusing the
 * BugTypeBean list shape, and doSubmit posts a map the View has already assembled. Both requests
 * go through the ProposalModel from getModel(), and every callback checks getView() for null
 * before calling the View. Only the category request drives the loading indicator from onStart and
 * onFinish; the submit callback only hides it on failure.
 */
package com.callenix.zuhaowan.ui.help.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.BugTypeBean;
import com.callenix.zuhaowan.ui.help.contract.ProposalContract;
import com.callenix.zuhaowan.ui.help.model.ProposalModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class ProposalPresenter extends BasePresenter<ProposalModel, ProposalContract.View>
        implements ProposalContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProposalPresenter(ProposalContract.View view) {
        super(view);
    }

    /**
     * Returns a new ProposalModel unless PatchProxy reports the call as supported, in which case
     * the model in its result is used.
     */
    @Override
    public ProposalModel createModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4944, new Class[0], ProposalModel.class);
        if (result.isSupported) {
            return (ProposalModel) result.result;
        }
        return new ProposalModel();
    }

    @Override
    public void getType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4942, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The category request sends nothing but the token from the App singleton.
        HashMap<String, Object> mapParams = MapParams.init().put("token", App.getApp().getToken()).build();
        getModel().getType(mapParams, new MyDFCallBack<BaseResponse<List<BugTypeBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Paired with onFinish, which hides what this shows, so the success and error handlers
            // need not touch loading.
            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4945, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);

                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<BugTypeBean>> listBaseResponse) {
                if (PatchProxy.proxy(new Object[]{listBaseResponse}, this, changeQuickRedirect, false, 4946, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Status 1 passes the category list to successType. Any other status shows the
                // server message.
                if (listBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().successType(listBaseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(listBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 4947, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showToastMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4948, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * The params map is forwarded without adding a token or any other field, so the caller must
     * supply every field. Nothing here calls showLoading. Any indicator the View showed before
     * calling is hidden on a status other than 1 or on an error, while a success only calls
     * successSubmit.
     */
    @Override
    public void doSubmit(HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 4943, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().submit(params, new MyDFCallBack<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 4949, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().successSubmit(baseResponse.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 4950, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideLoading();
                    // Uses the same -1003 code as the final request of the bug report, followed by
                    // a full-width colon.
                    getView().showToastMsg("提交失败(-1003)：" + errorResponese.getMessage());
                }
            }
        });
    }
}
