/*
 * Runs the login screen's requests. Each login method asks LoginModel to send a request and
 * handles the outcome in a MyDFCallBack. Its hooks show and hide the progress indicator, map
 * response status codes to view calls, and on a returned user record save it, post UserEvent and
 * LoginOrExitRefreshEvent on DFBus, and report success. Every view call is guarded by a getView()
 * null check. QQ and WeChat logins can hand the user to a phone-binding view instead of saving,
 * and saveUserData finishes that path. doAddVisit and getCaptchaSwitch only report results whose
 * status is 1.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.CaptchaSwitchBean;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.event.LoginOrExitRefreshEvent;
import com.callenix.zuhaowan.event.UserEvent;
import com.callenix.zuhaowan.ui.login.contract.LoginContract;
import com.callenix.zuhaowan.ui.login.model.LoginModel;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.TouTiaoMarketUtil;
import com.lzy.okgo.request.base.Request;
import com.ss.android.common.lib.EventUtils;

import java.util.HashMap;

/**
 * Connects LoginContract.View to a LoginModel. BasePresenter supplies getModel and getView.
 */
public class LoginPresenter extends BasePresenter<LoginModel, LoginContract.View> implements LoginContract.Presenter {
    /**
     * The view is handed to BasePresenter, which gives it back through getView.
     */
    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    /**
     * Supplies the model that getModel returns for all requests below.
     */
    @Override
    public LoginModel createModel() {
        return new LoginModel();
    }

    /**
     * 登录
     *
     * @param url
     * @param params
     */
    @Override
    public void login(String url, HashMap<String, Object> params) {
        // A null model makes the call do nothing, with no callback and no progress indicator.
        if (getModel() != null) {
            getModel().login(url, params, new MyDFCallBack<UserBean>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseOperationResponse) {
                    // Status 400 goes to loginKilled and 1008 to loginAgain. Every other status, 1
                    // included, is shown as a toast. So a normal success also toasts the server
                    // message.
                    if (baseOperationResponse.getStatus() == 400) {
                        if (getView() != null) {
                            getView().loginKilled(baseOperationResponse.getMessage());
                        }
                    } else if (baseOperationResponse.getStatus() == 1008) {
                        if (getView() != null) {
                            getView().loginAgain(baseOperationResponse.getMessage());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showToastMsg(baseOperationResponse.getMessage());
                        }
                    }

                    // Returns true only for statuses 1 and 400; every other status returns false.
                    // The boolean goes back to MyDFCallBack.
                    if (baseOperationResponse.getStatus() == 1 || baseOperationResponse.getStatus() == 400) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onSuccess(UserBean result) {
                    // A null result does nothing here, so no events are posted and the view is not
                    // told.
                    if (result != null) {
                        // A failure to save is caught and printed. The bus events and loginSuccess
                        // below still run, so the view can report success even when nothing was
                        // stored.
                        try {
                            getModel().saveUserInfo(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Both events are posted before the view is told, whether or not a view is
                        // attached.
                        DFBus.getInstance().post(new UserEvent());
                        DFBus.getInstance().post(new LoginOrExitRefreshEvent());
                        if (getView() != null) {
                            //登录方式写到配置文件
                            SharedPreferencesUtils.setParam("spnameapp", "third_login", "");
                            getView().loginSuccess(result);
                            StatService.onEvent(App._context, "androidloginsuccess", "success");
                        }

                        //注册统计
                        if (result.getIs_new() == 1) {
                            // Registration is counted only when is_new is 1. The EventUtils call
                            // also needs walle() to equal "360jj". TouTiaoMarketUtil is called for
                            // every new user. The label keeps its leading space as written.
                            if ("360jj".equals(DFProxyApplication.getInstance().walle())) {
                                EventUtils.setRegister(" mobile", true);
                            }
                            TouTiaoMarketUtil.onEventRegister(" mobile", true);
                        }
                    }
                }

                // Hides the progress indicator shown in onStart. The method name is the view's
                // own.
                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().cacleProcess();
                    }
                }

                // Transport or parsing failures reach the user only as a toast of the error
                // message.
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showToastMsg(errorResponese.getMessage());
                    }
                }
            });
        }
    }

    /**
     * QQ授权登录
     *
     * @param access_token
     * @param params
     */
    @Override
    public void loginQQ(String access_token, HashMap<String, Object> params) {
        // Same flow as login, but with QQ-specific status handling and a possible phone-binding
        // step.
        if (getModel() != null) {
            getModel().loginQQ(access_token, params, new MyDFCallBack<UserBean>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseOperationResponse) {
                    // Unlike password login there is no 1008 case. Every status other than 400,
                    // including 0, is toasted.
                    if (baseOperationResponse.getStatus() == 400) {
                        if (getView() != null) {
                            getView().loginKilled(baseOperationResponse.getMessage());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showToastMsg(baseOperationResponse.getMessage());
                        }
                    }

                    // Only status 0 returns false. Every other code, such as 1, 400 or 1008,
                    // returns true.
                    if (baseOperationResponse.getStatus() == 0) {
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(UserBean result) {
                    // third_login is set to "qq" and the analytics event is sent even when a view
                    // is missing or phone binding is still pending.
                    if (result != null) {
                        //登录方式写到配置文件
                        SharedPreferencesUtils.setParam("spnameapp", "third_login", "qq");
                        StatService.onEvent(App._context, "androidqqloginsuccess", "success");
                        // When must_bind_phone is 1, nothing is saved and no events are posted.
                        // The view gets the record through renderBindPhone and is expected to call
                        // saveUserData once binding is done.
                        if (result.getMust_bind_phone() == 1) {
                            if (getView() != null) {
                                getView().renderBindPhone(result);
                            }
                        } else {
                            saveUserData(result);
                        }
                    }
                    //注册统计
                    if (result != null && result.getIs_new() == 1) {
                        // This runs apart from the phone-binding branch, so a new user is counted
                        // even if binding is still pending.
                        if ("360jj".equals(DFProxyApplication.getInstance().walle())) {
                            EventUtils.setRegister(" qq", true);
                        }
                        TouTiaoMarketUtil.onEventRegister(" qq", true);
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().cacleProcess();
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showToastMsg(errorResponese.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 微信授权登录
     *
     * @param access_token
     * @param params
     */
    @Override
    public void loginWX(String access_token, HashMap<String, Object> params) {
        if (getModel() != null) {
            getModel().loginWX(access_token, params, new MyDFCallBack<UserBean>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseOperationResponse) {
                    // Status 400 goes to loginKilled. Any other non-zero status is toasted here.
                    // Status 0 is toasted below, so each status produces exactly one message.
                    if (baseOperationResponse.getStatus() == 400) {
                        if (getView() != null) {
                            getView().loginKilled(baseOperationResponse.getMessage());
                        }
                    } else if (baseOperationResponse.getStatus() != 0) {
                        if (getView() != null) {
                            getView().showToastMsg(baseOperationResponse.getMessage());
                        }
                    }

                    // Status 0 is the only case that returns false. For example, status 1 toasts
                    // above and returns true, while status 0 toasts here and returns false.
                    if (baseOperationResponse.getStatus() == 0) {
                        if (getView() != null) {
                            getView().showToastMsg(baseOperationResponse.getMessage());
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(UserBean result) {
                    if (result != null) {
                        //登录方式写到配置文件
                        SharedPreferencesUtils.setParam("spnameapp", "third_login", "wx");
                        StatService.onEvent(App._context, "androidwxloginsuccess", "success");
                        // Same branch as QQ: a required phone binding defers saving to the view's
                        // later saveUserData call.
                        if (result.getMust_bind_phone() == 1) {
                            if (getView() != null) {
                                getView().renderBindPhone(result);
                            }
                        } else {
                            saveUserData(result);
                        }
                    }
                    //注册统计
                    if (result != null && result.getIs_new() == 1) {
                        if ("360jj".equals(DFProxyApplication.getInstance().walle())) {
                            EventUtils.setRegister(" weixin", true);
                        }
                        TouTiaoMarketUtil.onEventRegister(" weixin", true);
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().cacleProcess();
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showToastMsg(errorResponese.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 保存用户信息并通知登录成功
     *
     * @param userBean
     */
    @Override
    public void saveUserData(UserBean userBean) {
        // Called directly from the QQ and WeChat callbacks and by the view after phone binding.
        // Unlike login, the save is not wrapped in try/catch, so a thrown exception stops the
        // events and loginSuccess. It also calls getModel() without the null check the login
        // methods use.
        getModel().saveUserInfo(userBean);
        DFBus.getInstance().post(new UserEvent());
        DFBus.getInstance().post(new LoginOrExitRefreshEvent());
        if (getView() != null) {
            getView().loginSuccess(userBean);
        }
    }

    @Override
    public void doAddVisit(String url, HashMap<String, Object> params) {
        // The request goes through the model's loginQQ with the given url in the access_token
        // slot. It has no progress indicator and no status toasts.
        getModel().loginQQ(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public boolean parseStatus(BaseResponse baseOperationResponse) {
                // Returns true for every status. onSuccess then decides what to report by checking
                // the status itself.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> result) {
                // Only status 1 reaches the view. Any other status, and any error, is dropped
                // silently.
                if (result.getStatus() == 1 && getView() != null) {
                    getView().addVisitSuccess(result.getMessage());
                }
            }

            // Errors are ignored, so the view gets no message when a visit request fails.
            @Override
            public void onError(ErrorResponese errorResponese) {

            }
        });
    }

    @Override
    public void getCaptchaSwitch(String url) {
        // Fetches the captcha setting without a progress indicator. parseStatus is not overridden,
        // so MyDFCallBack's own handling applies.
        getModel().getCaptchaSwitch(url, new MyDFCallBack<BaseResponse<CaptchaSwitchBean>>() {
            // A failed request leaves the view unaware, so it keeps whatever captcha state it had.
            @Override
            public void onError(ErrorResponese errorResponese) {

            }

            @Override
            public void onSuccess(BaseResponse<CaptchaSwitchBean> baseResponese) {
                // The CaptchaSwitchBean is passed on only for status 1 with a view attached. Any
                // other status is ignored.
                if (baseResponese.getStatus() == 1 && getView() != null) {
                    getView().captchaSwitchResult(baseResponese.getData());
                }
            }
        });
    }
}
