/*
 * Loads follow-related data into a GzUpBean and sends a follow request through CircleGzUpModel.
 * loadData and loadGz each pass a URL and a HashMap to the matching model method with a
 * MyDFCallBack. The callback shows progress when the request starts and hides it when it finishes.
 * parseStatus returns true for every response, and onSuccess reads the BaseResponse status: 1
 * forwards the data or a fixed success text to the view, and any other value shows the server
 * message as a load failure. Before its own logic, each method lets the Robust PatchProxy handle
 * the call when a patch supports it.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.GzUpBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleGzUpContract;
import com.callenix.zuhaowan.ui.circle.model.CircleGzUpModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * Describe: 用户关注presenter
 */
public class CircleGzUpPresenter extends BasePresenter<CircleGzUpModel, CircleGzUpContract.View> implements CircleGzUpContract.Presenter {
    /**
     * Redirect that PatchProxy.proxy checks for the presenter's methods; when no patch is
     * installed, the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CircleGzUpPresenter(CircleGzUpContract.View view) {
        super(view);
    }

    @Override
    public CircleGzUpModel createModel() {
        // Uses a patch-supplied model if one is available, else builds a new CircleGzUpModel.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3542, new Class[0], CircleGzUpModel.class);
        if (result.isSupported) {
            return (CircleGzUpModel) result.result;
        }
        return new CircleGzUpModel();
    }

    @Override
    public void loadData(String sendUrl, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{sendUrl, params}, this, changeQuickRedirect, false, 3543, new Class[]{String.class, HashMap.class}, void.class).isSupported) {
            return;
        }
        // The body is parsed as a BaseResponse wrapping GzUpBean, so onSuccess receives the
        // status, the message and the bean together.
        getModel().loadData(sendUrl, params, new MyDFCallBack<BaseResponse<GzUpBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3545, new Class[]{Request.class}, void.class).isSupported) {
                    return;
                }
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<GzUpBean> rBMessageBaseResponse) {
                if (PatchProxy.proxy(new Object[]{rBMessageBaseResponse}, this, changeQuickRedirect, false, 3547, new Class[]{BaseResponse.class}, void.class).isSupported) {
                    return;
                }
                // Status 1 hands the GzUpBean from getData to the view; any other value, for
                // example 0, shows the server message as a failure.
                if (rBMessageBaseResponse.getStatus() == 1) {
                    getView().loadData(rBMessageBaseResponse.getData());
                } else {
                    getView().showLoadFailMsg(rBMessageBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3548, new Class[]{ErrorResponese.class}, void.class).isSupported) {
                    return;
                }
                // The view receives the error object's string form as the failure text.
                getView().showLoadFailMsg(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3546, new Class[0], void.class).isSupported) {
                    return;
                }
                // Hides the progress shown in onStart.
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse rBMessageBaseResponse) {
                // Returns true for every response; the status is judged in onSuccess instead.
                return true;
            }
        });
    }

    @Override
    public void loadGz(String sendUrl, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{sendUrl, params}, this, changeQuickRedirect, false, 3544, new Class[]{String.class, HashMap.class}, void.class).isSupported) {
            return;
        }
        // Sends the follow request through the model's loadGz; the String data in the response is
        // never read.
        getModel().loadGz(sendUrl, params, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3549, new Class[]{Request.class}, void.class).isSupported) {
                    return;
                }
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3551, new Class[]{BaseResponse.class}, void.class).isSupported) {
                    return;
                }
                if (response.getStatus() == 1) {
                    // On status 1 the view receives the fixed text 关注成功 ("follow succeeded")
                    // instead of the server message.
                    getView().doGz("关注成功");
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3552, new Class[]{ErrorResponese.class}, void.class).isSupported) {
                    return;
                }
                // Network or parse failures are reported with the error object's string form.
                getView().showLoadFailMsg(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3550, new Class[0], void.class).isSupported) {
                    return;
                }
                // Closes the progress opened when the follow request started.
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Accepts every response, so onSuccess alone decides between success and failure.
                return true;
            }
        });
    }
}
