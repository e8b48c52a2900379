/*
 * Drives login requests through ThirdPartyLoginModel and turns each server reply into
 * RegisterContract.View2 callbacks. Every submit method builds an anonymous MyDFCallBack. Its
 * onStart and onFinish show and hide loading, and its parseStatus sorts server status codes into
 * view callbacks and returns a boolean to MyDFCallBack. Its onSuccess hands the UserBean to a
 * local handleLoginResult. The phone, code and password paths share one success sequence: save the
 * user info, post a NoticeEvent on DFBus, write a third_login marker, notify the view, then send
 * analytics events. The invite and agree methods only react to status 1 as success, and every view
 * call is guarded by getView() != null.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.event.NoticeEvent;
import com.callenix.zuhaowan.ui.login.contract.RegisterContract;
import com.callenix.zuhaowan.ui.login.model.ThirdPartyLoginModel;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.utils.ZhugeTracker;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.request.base.Request;
import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;

public class MobileLoginPresenter extends BasePresenter implements RegisterContract.Presenter2 {


    public MobileLoginPresenter(RegisterContract.View2 view) {
        super(view);
    }

    protected ThirdPartyLoginModel newLoginModel() {
        return new ThirdPartyLoginModel();
    }

    /**
     * Each submit method casts getModel() to ThirdPartyLoginModel, so the model built here through
     * newLoginModel must stay of that type.
     */
    @Override
    protected IBaseModel createModel() {
        return newLoginModel();
    }

    @Override
    public void submitRegisterPhone(String url, HashMap<String, Object> mapParams) {
        // With no model the request is never sent and none of the callbacks run, so the view gets
        // neither a loading indicator nor a message.
        if (getModel() != null) {
            ((ThirdPartyLoginModel) getModel()).postRegisterPhone(url, mapParams, new MyDFCallBack<UserBean>() {
                // On failure the message is toasted only when a view is attached, but the failure
                // event is tracked either way.
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        ((RegisterContract.View2) getView()).showToastMsg(errorResponese.getMessage());
                    }
                    ZhugeTracker.trackEvent(App._context, "登录失败");

                    // the 360jj channel also reports the login result to the channel SDK
                    if ("360jj".equals(WalleChannelReader.getChannel(App._context))) {
                        com.ss.android.common.d.b.b(" mobile", false);
                    }
                }

                @Override
                public void onSuccess(UserBean data) {
                    handleLoginResult(data);

                }

                // Success sequence for the phone path. A null userBean skips every step, so
                // nothing is saved, posted or reported.
                public void handleLoginResult(UserBean userBean) {
                    if (userBean != null) {
                        // The save is wrapped so that a failing saveUserInfo is only printed, and
                        // the NoticeEvent, view callback and tracking still run.
                        try {
                            ((ThirdPartyLoginModel) getModel()).saveUserInfo(userBean);
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        // Posted after the save attempt and before the view is told, whether or
                        // not a view is still attached.
                        DFBus.getInstance().post(new NoticeEvent());
                        if (getView() != null) {
                            // An empty third_login value marks this path. The code and password
                            // paths below write "qq" and "wx" under the same key in "spnameapp".
                            SpUtil.putPrivateValue("spnameapp", "third_login", "");
                            ((RegisterContract.View2) getView()).onLoginSuccess(userBean);
                            StatService.onEvent(App._context, "androidloginsuccess", "success");
                        }
                        // Tracked outside the view check, so it is recorded even when the screen
                        // is gone, unlike the StatService event above.
                        ZhugeTracker.trackEvent(App._context, "登录成功");


                        // Same channel check as in onError, passing true instead of false.
                        if ("360jj".equals(WalleChannelReader.getChannel(App._context))) {
                            com.ss.android.common.d.b.b(" mobile", true);
                        }
                    }
                }

                // onStart and onFinish bracket the request with showLoading and hideLoading, and
                // both do nothing once the view is detached.
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((RegisterContract.View2) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((RegisterContract.View2) getView()).hideLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {

                    // 400, 1008 and 1007 each get their own view callback. Any other status, except
                    // 1, is shown as a toast.
                    if (baseResponse.getStatus() == 400) {
                        if (getView() != null) {
                            ((RegisterContract.View2) getView()).onStatus400(baseResponse.getMessage());
                        }
                    } else if (baseResponse.getStatus() == 1008) {
                        if (getView() != null) {
                            ((RegisterContract.View2) getView()).onStatus1008(baseResponse.getMessage());
                        }

                    } else if (baseResponse.getStatus() == 1007) {
                        if (getView() != null) {
                            ((RegisterContract.View2) getView()).onStatus1007(baseResponse.getMessage());
                        }

                    } else if (baseResponse.getStatus() != 1) {
                        if (getView() != null) {
                            ((RegisterContract.View2) getView()).showToastMsg(baseResponse.getMessage());
                        }
                        ZhugeTracker.trackEvent(App._context, "登录失败");
                    }
                    // The result is true only for status 1 or 400. Traced: 400 calls onStatus400
                    // and returns true, and 1007 calls onStatus1007 and returns false. Status 1
                    // touches no view and returns true, while 5 toasts, tracks a failure and
                    // returns false.
                    return baseResponse.getStatus() == 1 ||
                            baseResponse.getStatus() == 400;
                }
            });
        }
    }

    /**
     * Same request shape as submitRegisterPhone, sent through postRegisterCode. On success it
     * stores "qq" under third_login and sends the androidqqloginsuccess and QQ登录成功 events.
     */
    @Override
    public void submitRegisterCode(String url, HashMap<String, Object> mapParams) {
        if (getModel() != null) {
            ((ThirdPartyLoginModel) getModel()).postRegisterCode(url, mapParams, new MyDFCallBack<UserBean>() {
                @Override
                public void onSuccess(UserBean data) {
                    handleLoginResult(data);
                }

                // Unlike the phone path, saveUserInfo is not inside a try/catch here, so if it
                // throws, the bus post, view callback and tracking are skipped.
                public void handleLoginResult(UserBean userBean) {
                    if (userBean != null) {
                        ((ThirdPartyLoginModel) getModel()).saveUserInfo(userBean);
                        DFBus.getInstance().post(new NoticeEvent());
                        // All reporting, the channel check included, sits inside the view check,
                        // so a reply that arrives after the view is gone is saved and posted but
                        // not tracked.
                        if (getView() != null) {
                            SpUtil.putPrivateValue("spnameapp", "third_login", "qq");
                            ((RegisterContract.View2) getView()).onLoginSuccess(userBean);
                            StatService.onEvent(App._context, "androidqqloginsuccess", "success");
                            ZhugeTracker.trackEvent(App._context, "QQ登录成功");


                            if ("360jj".equals(WalleChannelReader.getChannel(App._context))) {
                                com.ss.android.common.d.b.b(" qq", true);
                            }
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    // No failure event goes to ZhugeTracker here, and the channel report is
                    // skipped when no view is attached.
                    if (getView() != null) {
                        ((RegisterContract.View2) getView()).showToastMsg(errorResponese.getMessage());


                        if ("360jj".equals(WalleChannelReader.getChannel(App._context))) {
                            com.ss.android.common.d.b.b(" qq", false);
                        }
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((RegisterContract.View2) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((RegisterContract.View2) getView()).hideLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Every status except 400 is toasted, including 1 and 0, before the return
                    // value is chosen below.
                    if (baseResponse.getStatus() == 400) {
                        if (getView() != null) {
                            ((RegisterContract.View2) getView()).onStatus400(baseResponse.getMessage());
                        }
                    } else {
                        if (getView() != null) {
                            ((RegisterContract.View2) getView()).showToastMsg(baseResponse.getMessage());
                        }
                    }
                    // Returns false for 0 and -4 and true otherwise. Traced: -4 toasts its
                    // message, calls onQqLoginFailed and returns false. 400 calls onStatus400 and
                    // returns true, and 1 toasts and returns true.
                    if (baseResponse.getStatus() == 0) {
                        return false;
                    } else if (baseResponse.getStatus() == -4) {
                        if (getView() != null) {
                            ((RegisterContract.View2) getView()).onQqLoginFailed();
                        }
                        return false;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Sent through postRegisterPassword. On success it stores "wx" under third_login and sends the
     * androidwxloginsuccess and 微信登录成功 events.
     */
    @Override
    public void submitRegisterPassword(String url, HashMap<String, Object> mapParams) {
        if (getModel() != null) {
            ((ThirdPartyLoginModel) getModel()).postRegisterPassword(url, mapParams, new MyDFCallBack<UserBean>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((RegisterContract.View2) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((RegisterContract.View2) getView()).hideLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Status 0 is left out of this toast because the block below toasts it, so
                    // each non-400 status is shown exactly once.
                    if (baseResponse.getStatus() == 400) {
                        if (getView() != null) {
                            ((RegisterContract.View2) getView()).onStatus400(baseResponse.getMessage());
                        }
                    } else if (baseResponse.getStatus() != 0) {
                        if (getView() != null) {
                            ((RegisterContract.View2) getView()).showToastMsg(baseResponse.getMessage());
                        }
                    }
                    // Traced: 0 toasts and returns false, and -4 toasts, calls onWxLoginFailed and
                    // returns false. 400 calls onStatus400 and returns true, and 1 toasts and
                    // returns true.
                    if (baseResponse.getStatus() == 0) {
                        if (getView() != null) {
                            ((RegisterContract.View2) getView()).showToastMsg(baseResponse.getMessage());
                        }
                        return false;
                    } else if (baseResponse.getStatus() == -4) {
                        if (getView() != null) {
                            ((RegisterContract.View2) getView()).onWxLoginFailed();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(UserBean data) {
                    handleLoginResult(data);
                }

                // Same sequence as the code path: saveUserInfo sits outside any try/catch, and all
                // reporting sits inside the view check.
                public void handleLoginResult(UserBean userBean) {
                    if (userBean != null) {
                        ((ThirdPartyLoginModel) getModel()).saveUserInfo(userBean);
                        DFBus.getInstance().post(new NoticeEvent());
                        if (getView() != null) {
                            SpUtil.putPrivateValue("spnameapp", "third_login", "wx");
                            ((RegisterContract.View2) getView()).onLoginSuccess(userBean);
                            StatService.onEvent(App._context, "androidwxloginsuccess", "success");
                            ZhugeTracker.trackEvent(App._context, "微信登录成功");


                            if ("360jj".equals(WalleChannelReader.getChannel(App._context))) {
                                com.ss.android.common.d.b.b(" weixin", true);
                            }
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        ((RegisterContract.View2) getView()).showToastMsg(errorResponese.getMessage());


                        if ("360jj".equals(WalleChannelReader.getChannel(App._context))) {
                            com.ss.android.common.d.b.b(" weixin", false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Unlike the login methods, this one has no model null check and no loading indicator. It
     * sends through postRegisterCode and expects a BaseResponse<String>.
     */
    @Override
    public void submitRegisterInvite(String url, HashMap<String, Object> mapParams) {
        ((ThirdPartyLoginModel) getModel()).postRegisterCode(url, mapParams, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<String> jSONObject) {
                // parseStatus below accepts every status, so the check happens here. Only status 1
                // with an attached view reaches onInviteSuccess, with the server message.
                if (jSONObject.getStatus() == 1 && getView() != null) {
                    ((RegisterContract.View2) getView()).onInviteSuccess(jSONObject.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {

            }

            @Override
            public boolean parseStatus(BaseResponse result) {
                return true;
            }
        });
    }

    /**
     * Sent through postRegisterInvite. Unlike the other methods, it keeps the default parseStatus.
     */
    @Override
    public void submitRegisterAgree(String url, HashMap<String, Object> mapParams) {
        ((ThirdPartyLoginModel) getModel()).postRegisterInvite(url, mapParams, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                if (getView() == null) return;
                ((RegisterContract.View2) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                if (getView() == null) return;
                ((RegisterContract.View2) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<String> jSONObject) {
                // Every outcome needs the view, so a detached view ends handling at once. Status 1
                // calls onAgreeSuccess, and anything else toasts the server message.
                if (getView() == null) return;
                if (jSONObject.getStatus() == 1) {
                    ((RegisterContract.View2) getView()).onAgreeSuccess();
                } else {
                    ((RegisterContract.View2) getView()).showToastMsg(jSONObject.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // Shows errorResponese.toString() rather than getMessage(), unlike the login
                // paths.
                if (getView() == null) return;
                ((RegisterContract.View2) getView()).showToastMsg(errorResponese.toString());
            }
        });
    }


}
