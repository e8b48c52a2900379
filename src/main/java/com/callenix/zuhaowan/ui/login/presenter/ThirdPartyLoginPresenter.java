/*
 * Sends a plain login, a third-party login, a quick login and a register request through
 * LoginModel, each with an anonymous MyDFCallBack. The flow mirrors MobileLoginPresenter without
 * the 360jj channel reporting. Each login callback shows and hides loading around the request and
 * sorts server statuses in parseStatus into view callbacks and a boolean for MyDFCallBack. On
 * success it runs a local handleLoginResult. The three login paths save the UserBean, post a
 * NoticeEvent on DFBus, store "", "qq" or "wx" under third_login, call onLoginSuccess and send
 * analytics events. View calls are all guarded by getView() != null.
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
import com.callenix.zuhaowan.ui.login.contract.LoginContract;
import com.callenix.zuhaowan.ui.login.model.LoginModel;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.utils.ZhugeTracker;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 登陆P层
 */
public class ThirdPartyLoginPresenter extends BasePresenter implements LoginContract.Presenter2 {


    public ThirdPartyLoginPresenter(LoginContract.View2 view) {
        super(view);
    }

    protected LoginModel newLoginModel() {
        return new LoginModel();
    }

    @Override
    protected IBaseModel createModel() {
        return newLoginModel();
    }

    @Override
    public void submitLogin(String url, HashMap<String, Object> mapParams) {
        // With no model, no request is sent and no callback runs.
        if (getModel() != null) {
            ((LoginModel) getModel()).login(url, mapParams, new MyDFCallBack<UserBean>() {
                // The failure message is toasted only with a view attached, while the failure is
                // tracked either way.
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        ((LoginContract.View2) getView()).showToastMsg(errorResponese.getMessage());
                    }
                    ZhugeTracker.trackEvent(App._context, "登录失败");
                }

                @Override
                public void onSuccess(UserBean data) {
                    handleLoginResult(data);
                }

                // A null userBean does nothing. Otherwise a failing saveUserInfo is only printed,
                // and the bus post, view callback and tracking still run.
                public void handleLoginResult(UserBean userBean) {
                    if (userBean != null) {
                        try {
                            ((LoginModel) getModel()).saveUserInfo(userBean);
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        DFBus.getInstance().post(new NoticeEvent());
                        if (getView() != null) {
                            // An empty third_login marks a plain login. submitThirdLogin and
                            // submitQuickLogin store "qq" and "wx" under the same key.
                            SpUtil.putPrivateValue("spnameapp", "third_login", "");
                            ((LoginContract.View2) getView()).onLoginSuccess(userBean);
                            StatService.onEvent(App._context, "androidloginsuccess", "success");
                        }
                        // Tracked outside the view check, unlike the StatService event above.
                        ZhugeTracker.trackEvent(App._context, "登录成功");
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((LoginContract.View2) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((LoginContract.View2) getView()).hideLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // 400 goes to onStatus400 and 1008 to onStatus1008. Every other status, except
                    // 1, is shown as a toast.
                    if (baseResponse.getStatus() == 400) {
                        if (getView() != null) {
                            ((LoginContract.View2) getView()).onStatus400(baseResponse.getMessage());
                        }
                    } else if (baseResponse.getStatus() == 1008) {
                        if (getView() != null) {
                            ((LoginContract.View2) getView()).onStatus1008(baseResponse.getMessage());
                        }
                    } else if (baseResponse.getStatus() != 1) {
                        if (getView() != null) {
                            ((LoginContract.View2) getView()).showToastMsg(baseResponse.getMessage());
                        }
                        ZhugeTracker.trackEvent(App._context, "登录失败");
                    }

                    // True only for 1 or 400. Traced: 400 calls onStatus400 and returns true, and
                    // 1008 calls onStatus1008 and returns false. Status 1 touches no view and
                    // returns true, while 3 toasts, tracks a failure and returns false.
                    return baseResponse.getStatus() == 1
                            || baseResponse.getStatus() == 400;
                }
            });
        }
    }

    @Override
    public void submitThirdLogin(String url, HashMap<String, Object> mapParams) {

        // Same shape as submitLogin, sent through postThirdLogin. Neither onError nor parseStatus
        // tracks a failure here.
        if (getModel() != null) {
            ((LoginModel) getModel()).postThirdLogin(url, mapParams, new MyDFCallBack<UserBean>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((LoginContract.View2) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((LoginContract.View2) getView()).hideLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse result) {
                    // Every status except 400 is toasted, 1 and 0 included, before the return
                    // value is chosen.
                    if (result.getStatus() == 400) {
                        if (getView() != null) {
                            ((LoginContract.View2) getView()).onStatus400(result.getMessage());
                        }
                    } else {
                        if (getView() != null) {
                            ((LoginContract.View2) getView()).showToastMsg(result.getMessage());
                        }
                    }
                    // False for 0 and -4, true otherwise. Traced: -4 toasts, calls onQqLoginFailed
                    // and returns false, and 400 calls onStatus400 and returns true.
                    if (result.getStatus() == 0) {
                        return false;
                    } else if (result.getStatus() == -4) {
                        if (getView() != null) {
                            ((LoginContract.View2) getView()).onQqLoginFailed();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(UserBean data) {
                    handleLoginResult(data);
                }

                public void handleLoginResult(UserBean userBean) {
                    // saveUserInfo is not inside a try/catch here, so if it throws, the bus post,
                    // view callback and tracking are skipped. All reporting sits inside the view
                    // check.
                    if (userBean != null) {
                        ((LoginModel) getModel()).saveUserInfo(userBean);
                        DFBus.getInstance().post(new NoticeEvent());
                        if (getView() != null) {
                            SpUtil.putPrivateValue("spnameapp", "third_login", "qq");
                            ((LoginContract.View2) getView()).onLoginSuccess(userBean);
                            StatService.onEvent(App._context, "androidqqloginsuccess", "success");
                            ZhugeTracker.trackEvent(App._context, "QQ登录成功");
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        ((LoginContract.View2) getView()).showToastMsg(errorResponese.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Sent through postQuickLogin. On success it stores "wx" under third_login and sends the
     * androidwxloginsuccess and 微信登录成功 events.
     */
    @Override
    public void submitQuickLogin(String url, HashMap<String, Object> mapParams) {
        if (getModel() != null) {
            ((LoginModel) getModel()).postQuickLogin(url, mapParams, new MyDFCallBack<UserBean>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((LoginContract.View2) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((LoginContract.View2) getView()).hideLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse result) {
                    // Status 0 is left out of this toast because the block below toasts it, so
                    // each non-400 status is shown once.
                    if (result.getStatus() == 400) {
                        if (getView() != null) {
                            ((LoginContract.View2) getView()).onStatus400(result.getMessage());
                        }
                    } else if (result.getStatus() != 0) {
                        if (getView() != null) {
                            ((LoginContract.View2) getView()).showToastMsg(result.getMessage());
                        }

                    }
                    // Traced: 0 toasts and returns false, and -4 toasts, calls onWxLoginFailed and
                    // returns false. 400 calls onStatus400 and returns true, and 1 toasts and
                    // returns true.
                    if (result.getStatus() == 0) {
                        if (getView() != null) {
                            ((LoginContract.View2) getView()).showToastMsg(result.getMessage());
                        }

                        return false;
                    } else if (result.getStatus() == -4) {
                        if (getView() != null) {
                            ((LoginContract.View2) getView()).onWxLoginFailed();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(UserBean data) {
                    handleLoginResult(data);
                }

                public void handleLoginResult(UserBean userBean) {
                    if (userBean != null) {
                        ((LoginModel) getModel()).saveUserInfo(userBean);
                        DFBus.getInstance().post(new NoticeEvent());
                        if (getView() != null) {
                            SpUtil.putPrivateValue("spnameapp", "third_login", "wx");
                            ((LoginContract.View2) getView()).onLoginSuccess(userBean);
                            StatService.onEvent(App._context, "androidwxloginsuccess", "success");
                            ZhugeTracker.trackEvent(App._context, "微信登录成功");
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        ((LoginContract.View2) getView()).showToastMsg(errorResponese.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Posts through postThirdLogin but reads the reply as BaseResponse<String>. There is no model
     * null check and no loading indicator.
     */
    @Override
    public void submitRegister(String url, HashMap<String, Object> mapParams) {
        ((LoginModel) getModel()).postThirdLogin(url, mapParams, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<String> jSONObject) {
                // parseStatus accepts every status, so it is checked only here. Status 1 with an
                // attached view reaches onRegisterSuccess with the server message, and other
                // statuses produce no callback.
                if (jSONObject.getStatus() == 1 && getView() != null) {
                    ((LoginContract.View2) getView()).onRegisterSuccess(jSONObject.getMessage());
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

}
