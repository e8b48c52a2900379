/*
 * Connects the auto-login help view to AutoLoginHelpModel: each of the four presenter methods
 * sends one request and gives the model a MyDFCallBack that turns the response into view calls.
 * Three of them go through the model's loadHelpData and differ only in how they read the reply,
 * while loadOpenNoPwdPay uses opennopwdpay. Every callback reaches the view through the enclosing
 * presenter's getView(), and those that override onStart and onFinish show progress first and hide
 * it afterwards. A status of 1 counts as success throughout, but how other statuses and errors are
 * reported differs from method to method.
 */
package com.callenix.zuhaowan.ui.order.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.OpenNoPwdPayBean;
import com.callenix.zuhaowan.ui.order.contract.AutoLoginHelpContract;
import com.callenix.zuhaowan.ui.order.model.AutoLoginHelpModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AutoLoginHelpPresenter extends BasePresenter<AutoLoginHelpModel, AutoLoginHelpContract.View> implements AutoLoginHelpContract.Presenter {
    /**
     * Robust redirect for the presenter's own methods; each anonymous callback declares its own
     * field of the same name, and that field is what its PatchProxy checks read.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoLoginHelpPresenter(AutoLoginHelpContract.View iView) {
        super(iView);
    }

    @Override
    public AutoLoginHelpModel createModel() {
        // If a patch supplies the model, it is returned as is; otherwise each call creates a fresh
        // AutoLoginHelpModel.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8673, new Class[0], AutoLoginHelpModel.class);
        return proxy.isSupported ? (AutoLoginHelpModel) proxy.result : new AutoLoginHelpModel();
    }

    @Override
    public void loadPostDjac(HashMap<String, Object> params, String url) {
        if (PatchProxy.proxy(new Object[]{params, url}, this, changeQuickRedirect, false, 8674, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reuses the model's generic help request, so what gets reported depends entirely on the
        // url and params from the caller.
        getModel().loadHelpData(params, url, new MyDFCallBack<BaseResponse<Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Answers true for every response without looking at it; onSuccess checks the
                // status itself.
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8678, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).showProgress();
            }

            // Pairs with onStart: the progress shown there is hidden here.
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8679, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 8680, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Logs the whole response at error level on every success callback, whatever its
                // status.
                Log.e("数据", baseResponse.toString());
                // Only status 1 is success, and the view then gets the fixed text in the call
                // rather than anything from the response; any other status shows the server's
                // message.
                if (baseResponse.getStatus() == 1) {
                    ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).doPostDjSuccess("上报成功");
                } else {
                    ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).showLoadFailMsg(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // On error the view shows errorResponese.toString() through the same failure path
                // used for a bad status.
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 8681, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).showLoadFailMsg(errorResponese.toString());
            }
        });
    }


    @Override
    public void loadHelpPic(HashMap<String, Object> params, String url) {
        if (PatchProxy.proxy(new Object[]{params, url}, this, changeQuickRedirect, false, 8676, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same request path as loadPostDjac, but the reply data is read as bracketed,
        // comma-separated text and passed to loadPicHelp as a list.
        getModel().loadHelpData(params, url, new MyDFCallBack<BaseResponse<Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8683, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).showProgress();
            }

            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8684, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 8685, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // String.valueOf keeps this log line from failing on null data; the parsing below
                // has no such guard.
                Log.e("图文消息", String.valueOf(baseResponse.getData()));
                // Any status other than 1 is ignored, and no message reaches the view.
                if (baseResponse.getStatus() == 1) {
                    try {
                        // The list goes to the view only after the whole loop finishes, so when an
                        // exception is thrown loadPicHelp is not called and the view never sees a
                        // partial list.
                        List<String> picData = new ArrayList<>();
                        // Null data throws a NullPointerException here, which the catch below also
                        // absorbs.
                        String data = baseResponse.getData().toString();
                        // strip the surrounding brackets, then split the comma-separated entries
                        String substring = data.substring(1, data.length() - 1);
                        Log.e("图文消息", substring);
                        // Entries are trimmed and empty ones skipped, so "[a.png, b.png]" gives
                        // "a.png" and "b.png", and "[]" gives none. Data shorter than two characters
                        // throws, and the catch swallows it.
                        for (String item : substring.split(",")) {
                            if (!item.trim().isEmpty()) {
                                picData.add(item.trim());
                            }
                        }
                        ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).loadPicHelp(picData);
                    } catch (Exception e) {
                        // Failures are only printed to the stack trace, and the view is not told.
                        e.printStackTrace();
                    }
                }
            }

            // Errors are ignored here, so the view shows no message when this load fails.
            @Override
            public void onError(ErrorResponese errorResponese) {
            }
        });
    }

    @Override
    public void loadEditDjac(HashMap<String, Object> params, String url) {
        if (PatchProxy.proxy(new Object[]{params, url}, this, changeQuickRedirect, false, 8675, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // This callback overrides neither onStart nor onFinish, so it never calls showProgress or
        // hideProgress itself.
        getModel().loadHelpData(params, url, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 8682, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a status-1 reply reaches the view, and it passes getMessage() rather than
                // the String data the callback is typed for; other statuses and errors produce no
                // view call.
                if (baseResponse.getStatus() == 1) {
                    ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).loadEditDjInfo(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
            }
        });
    }

    @Override
    public void loadOpenNoPwdPay(String url, HashMap<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 8677, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // opennopwdpay takes url first, the same order as this method's own parameters.
        getModel().opennopwdpay(url, params, new MyDFCallBack<BaseResponse<OpenNoPwdPayBean>>() {
            // Unlike the other callbacks in this class, this one does not override parseStatus, so
            // MyDFCallBack's own status handling applies.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8686, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).showProgress();
            }

            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8687, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<OpenNoPwdPayBean> baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 8688, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Status 1 passes the typed OpenNoPwdPayBean data to the view; any other status
                // shows the server's message instead.
                if (baseResponse.getStatus() == 1) {
                    ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).openNoPwdPaySuccess(baseResponse.getData());
                } else {
                    ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).showLoadFailMsg(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // Errors surface through showLoadFailMsg, as in loadPostDjac.
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 8689, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((AutoLoginHelpContract.View) AutoLoginHelpPresenter.this.getView()).showLoadFailMsg(errorResponese.toString());
            }
        });
    }
}
