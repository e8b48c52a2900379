/*
 * Loads detail data into a CircleForDetailBean and sends a forward request through
 * CircleForwadModel. loadData uses the model's loadData, and doRelease uses its loadRelease; each
 * passes a URL and a HashMap with a MyDFCallBack. The callbacks show progress on start and hide it
 * on finish. In onSuccess they read the wrapped BaseResponse status themselves: 1 sends data or a
 * fixed success text to the view, and any other value shows the server message as a load failure.
 * parseStatus returns true for every response, so the status check happens only in onSuccess. Each
 * method first lets the Robust PatchProxy take the call when a patch supports it.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CircleForDetailBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleForwadContract;
import com.callenix.zuhaowan.ui.circle.model.CircleForwadModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class CircleForwadPresenter extends BasePresenter<CircleForwadModel, CircleForwadContract.View> implements CircleForwadContract.Presenter {
    /**
     * Robust redirect that the presenter's methods check through PatchProxy.proxy before running
     * their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CircleForwadPresenter(CircleForwadContract.View view) {
        super(view);
    }

    @Override
    public CircleForwadModel createModel() {
        // A supporting patch supplies the model; otherwise a new CircleForwadModel is created.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3481, new Class[0], CircleForwadModel.class);
        if (result.isSupported) {
            return (CircleForwadModel) result.result;
        }
        return new CircleForwadModel();
    }

    @Override
    public void loadData(String sendUrl, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{sendUrl, params}, this, changeQuickRedirect, false, 3482, new Class[]{String.class, HashMap.class}, void.class).isSupported) {
            return;
        }
        // The body is parsed as BaseResponse wrapping CircleForDetailBean, so status, message and
        // data all arrive together in onSuccess.
        getModel().loadData(sendUrl, params, new MyDFCallBack<BaseResponse<CircleForDetailBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3484, new Class[]{Request.class}, void.class).isSupported) {
                    return;
                }
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<CircleForDetailBean> rBMessageBaseResponse) {
                if (PatchProxy.proxy(new Object[]{rBMessageBaseResponse}, this, changeQuickRedirect, false, 3486, new Class[]{BaseResponse.class}, void.class).isSupported) {
                    return;
                }
                // Status 1 passes the bean from getData to the view; any other status, such as 0,
                // shows getMessage as a failure instead.
                if (rBMessageBaseResponse.getStatus() == 1) {
                    getView().loadData(rBMessageBaseResponse.getData());
                } else {
                    getView().showLoadFailMsg(rBMessageBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3487, new Class[]{ErrorResponese.class}, void.class).isSupported) {
                    return;
                }
                // Transport or parse errors reach the view as the error object's string form.
                getView().showLoadFailMsg(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3485, new Class[0], void.class).isSupported) {
                    return;
                }
                // Ends the progress indicator started in onStart.
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse rBMessageBaseResponse) {
                // Accepts every response, leaving success or failure to the status check in
                // onSuccess.
                return true;
            }

        });

    }

    @Override
    public void doRelease(String sendUrl, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{sendUrl, params}, this, changeQuickRedirect, false, 3483, new Class[]{String.class, HashMap.class}, void.class).isSupported) {
            return;
        }
        // Sends through the model's loadRelease. The response is typed as BaseResponse of String,
        // but only its status and message are read.
        getModel().loadRelease(sendUrl, params, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3488, new Class[]{Request.class}, void.class).isSupported) {
                    return;
                }
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3490, new Class[]{BaseResponse.class}, void.class).isSupported) {
                    return;
                }
                if (response.getStatus() == 1) {
                    // On status 1 the view gets the fixed text 转发成功 ("forward succeeded") rather
                    // than the server's message.
                    getView().doRelease("转发成功");
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3491, new Class[]{ErrorResponese.class}, void.class).isSupported) {
                    return;
                }
                // Failures show the error object's string form, the same as in loadData.
                getView().showLoadFailMsg(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3489, new Class[0], void.class).isSupported) {
                    return;
                }
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Like loadData's callback, this accepts every response so that onSuccess makes
                // the status decision.
                return true;
            }
        });
    }
}
