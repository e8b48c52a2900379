/*
 * Runs the login screen's phone, WX and QQ sign-in routes, plus SMS code requests and a visit
 * call, by passing parameters to PhoneQuickModel and reacting in MyDFCallBack handlers. login,
 * getCode, loginWX and loginQQ share one shape: onStart shows the progress indicator, onFinish
 * hides it and onError shows a toast. The three login routes also override parseStatus to send
 * server status codes to specific view methods before onSuccess runs. A finished login saves the
 * user through the model and posts UserEvent and LoginOrExitRefreshEvent on DFBus. It also records
 * analytics and registration reports, some only for new accounts and some only when walle()
 * matches listed names. Each view call is guarded because getView() can return null when a
 * response arrives.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.callenix.library.DFBus;
import com.callenix.library.DFProxyApplication;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.event.LoginOrExitRefreshEvent;
import com.callenix.zuhaowan.event.UserEvent;
import com.callenix.zuhaowan.ui.login.contract.PhoneQuickContract;
import com.callenix.zuhaowan.ui.login.model.PhoneQuickModel;
import com.callenix.zuhaowan.utils.Kuaishou01_05Util;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.TouTiaoMarketUtil;
import com.kwai.monitor.log.TurboAgent;
import com.lzy.okgo.request.base.Request;
import com.ss.android.common.lib.EventUtils;

import java.util.HashMap;

public class PhoneQuickPresenter extends BasePresenter<PhoneQuickModel, PhoneQuickContract.View>
        implements PhoneQuickContract.Presenter {
    public PhoneQuickPresenter(PhoneQuickContract.View view) {
        super(view);
    }

    @Override
    public PhoneQuickModel createModel() {
        return new PhoneQuickModel();
    }

    @Override
    public void login(String mobile, HashMap<String, Object> param) {
        // With no model the method returns before any request, so no progress indicator and no
        // feedback appear.
        if (getModel() == null) return;
        getModel().login(mobile, param, new MyDFCallBack<UserBean>() {

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status mapping: 400 goes to loginKilled, 1008 to loginAgain, 1007 to
                // loginAgainPhone, and any other status except 1 goes to loginFail. Each view call
                // needs a non-empty message, so a failure carrying an empty message reaches none
                // of them.
                if (response.getStatus() == 400) {
                    if (getView() != null && response != null && !TextUtils.isEmpty(response.getMessage())) {
                        getView().loginKilled(response.getMessage());
                    }
                } else if (response.getStatus() == 1008) {
                    if (getView() != null && response != null && !TextUtils.isEmpty(response.getMessage())) {
                        getView().loginAgain(response.getMessage());
                    }
                } else if (response.getStatus() == 1007) {
                    if (getView() != null && response != null && !TextUtils.isEmpty(response.getMessage())) {
                        getView().loginAgainPhone(response.getMessage());
                    }
                } else if (response.getStatus() != 1) {
                    if (getView() != null && response != null && !TextUtils.isEmpty(response.getMessage())) {
                        getView().loginFail(response.getMessage());
                    }
                }
                // Only 1 and 400 yield true. For example, 1008 calls loginAgain and returns false,
                // while 400 calls loginKilled and still returns true.
                return response.getStatus() == 1 || response.getStatus() == 400;
            }

            @Override
            public void onStart(Request<UserBean, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showToastMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }

            @Override
            public void onSuccess(final UserBean bean) {
                // A null bean stops the handler here, so no bus events, view update or reports
                // follow.
                if (bean == null) return;
                // Any exception from saving is printed and swallowed, so the bus events and view
                // success below still run even if the user was not stored.
                try {
                    getModel().saveUserInfo(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DFBus.getInstance().post(new UserEvent());
                DFBus.getInstance().post(new LoginOrExitRefreshEvent());
                if (getView() != null) {
                    // Sets the third_login marker to an empty string, where the WX and QQ routes
                    // store "wx" and "qq". This and the analytics event happen only while a view
                    // is attached, unlike the bus posts above.
                    SharedPreferencesUtils.setParam("spnameapp", "third_login", "");
                    getView().loginSuccess(bean);
                    StatService.onEvent(App._context, "androidloginsuccess", "success");
                }
                // Registration reports run only when is_new is 1. The EventUtils call is further
                // limited to a walle() value of "360jj", while TouTiaoMarketUtil is called for
                // every new account; the tag " mobile" keeps its leading space.
                if (bean.getIs_new() == 1) {
                    if ("360jj".equals(DFProxyApplication.getInstance().walle())) {
                        EventUtils.setRegister(" mobile", true);
                    }
                    TouTiaoMarketUtil.onEventRegister(" mobile", true);
                }
                // 快手渠道上报注册
                for(int i = 0; i < Kuaishou01_05Util.kuaishouChannelNames.length; i ++){
                   // Compares each entry of kuaishouChannelNames with walle() and calls
                   // TurboAgent.onRegister at most once, stopping at the first match. Unlike the
                   // block above, this runs for new and returning accounts alike.
                   if( Kuaishou01_05Util.kuaishouChannelNames[i].equals(DFProxyApplication.getInstance().walle()) ){
                       TurboAgent.onRegister();
                       break;
                   }
                }
            }
        });
    }

    @Override
    public void getCode(String mobile, HashMap<String, Object> param) {
        getModel().getSmsCode(mobile, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (getView() == null) return;
                getView().showProcess();
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() == null) return;
                // This handler shows the error object's toString, while the login handlers show
                // getMessage.
                getView().showToastMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                if (getView() == null) return;
                getView().cacleProcess();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (getView() == null) return;
                // This callback has no parseStatus override, so the status is judged here. Status
                // 1 means the code was sent; any other status shows the server's message as a
                // toast.
                if (response.getStatus() == 1) {
                    getView().getCodeSuccess();
                } else {
                    getView().showToastMsg(response.getMessage());
                }
            }
        });
    }

    @Override
    public void loginWX(String mobile, HashMap<String, Object> param) {
        if (getModel() != null) {
            getModel().loginWX(mobile, param, new MyDFCallBack<UserBean>() {

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // 400 calls loginKilled, and every other non-zero status, including 1, shows
                    // its message as a toast. Status 0 also toasts its message and is the only
                    // status that returns false.
                    if (response.getStatus() == 400) {
                        if (getView() != null) {
                            getView().loginKilled(response.getMessage());
                        }
                    } else if (response.getStatus() != 0) {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                    }
                    if (response.getStatus() == 0) {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onStart(Request<UserBean, ? extends Request> request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        getView().showToastMsg(responese.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().cacleProcess();
                    }
                }

                @Override
                public void onSuccess(final UserBean bean) {
                    if (bean == null) return;
                    // When must_bind_phone is 1 the user is not saved yet and the bean goes to
                    // renderBindPhone. saveUserData runs only when no binding is required.
                    if (bean.getMust_bind_phone() == 1) {
                        //绑定手机号
                        if (getView() != null) getView().renderBindPhone(bean);
                    } else {
                        saveUserData(bean);
                    }
                    // The "wx" marker and the analytics event are recorded in both branches, even
                    // while the phone still has to be bound, and without the view check the phone
                    // route uses.
                    SharedPreferencesUtils.setParam("spnameapp", "third_login", "wx");
                    StatService.onEvent(App._context, "androidwxloginsuccess", "success");
                    // Same new-account reporting as the phone route, tagged " weixin" with a
                    // leading space; the channel scan below likewise runs for every account.
                    if (bean.getIs_new() == 1) {
                        if ("360jj".equals(DFProxyApplication.getInstance().walle())) {
                            EventUtils.setRegister(" weixin", true);
                        }
                        TouTiaoMarketUtil.onEventRegister(" weixin", true);
                    }
                    for(int i = 0; i < Kuaishou01_05Util.kuaishouChannelNames.length; i ++){
                        if( Kuaishou01_05Util.kuaishouChannelNames[i].equals(DFProxyApplication.getInstance().walle()) ){
                            TurboAgent.onRegister();
                            break;
                        }
                    }
                }


            });
        }
    }

    @Override
    public void loginQQ(String mobile, HashMap<String, Object> param) {
        if (getModel() != null) {
            getModel().loginQQ(mobile, param, new MyDFCallBack<UserBean>() {

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Unlike loginWX, status 0 goes to loginFail rather than a toast, and every
                    // status other than 400 and 0, including 1, shows a toast. The result is false
                    // only for 0. With no view attached nothing is shown, but the return value is
                    // the same.
                    if (response.getStatus() == 400) {
                        if (getView() != null) {
                            getView().loginKilled(response.getMessage());
                        }
                    } else if (getView() != null) {
                        if (response.getStatus() == 0) {
                            getView().loginFail(response.getMessage());
                        } else {
                            getView().showToastMsg(response.getMessage());
                        }
                    }
                    return response.getStatus() != 0;
                }

                @Override
                public void onStart(Request<UserBean, ? extends Request> request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        getView().showToastMsg(responese.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().cacleProcess();
                    }
                }

                @Override
                public void onSuccess(final UserBean bean) {
                    if (bean == null) return;
                    // As in loginWX, a required phone binding defers saving to the view; otherwise
                    // saveUserData completes the login.
                    if (bean.getMust_bind_phone() == 1) {
                        //绑定手机号
                        if (getView() != null) getView().renderBindPhone(bean);
                    } else {
                        saveUserData(bean);
                    }
                    // Stores "qq" as the third_login marker and records the QQ analytics event in
                    // both branches above.
                    SharedPreferencesUtils.setParam("spnameapp", "third_login", "qq");
                    StatService.onEvent(App._context, "androidqqloginsuccess", "success");
                    // New-account reports use the tag " qq" under the same "360jj" condition as
                    // the other routes.
                    if (bean.getIs_new() == 1) {
                        if ("360jj".equals(DFProxyApplication.getInstance().walle())) {
                            EventUtils.setRegister(" qq", true);
                        }
                        TouTiaoMarketUtil.onEventRegister(" qq", true);
                    }
                    for(int i = 0; i < Kuaishou01_05Util.kuaishouChannelNames.length; i ++){
                        if( Kuaishou01_05Util.kuaishouChannelNames[i].equals(DFProxyApplication.getInstance().walle()) ){
                            TurboAgent.onRegister();
                            break;
                        }
                    }
                }


            });
        }
    }

    /**
     * Completes a login: saves the bean through the model, posts UserEvent and then
     * LoginOrExitRefreshEvent, and calls loginSuccess if a view is attached. Here, unlike the
     * phone route, an exception from saveUserInfo is not caught, so the events and loginSuccess
     * would be skipped.
     */
    @Override
    public void saveUserData(UserBean bean) {
        getModel().saveUserInfo(bean);
        DFBus.getInstance().post(new UserEvent());
        DFBus.getInstance().post(new LoginOrExitRefreshEvent());
        if (getView() != null) {
            getView().loginSuccess(bean);
        }
    }

    @Override
    public void doAddVisit(String mobile, HashMap<String, Object> param) {
        getModel().loginQQ(mobile, param, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Returns true for every status. onSuccess then reports only status 1 to
                // addVisitSuccess, so other statuses and errors give no feedback.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getStatus() == 1 && getView() != null) {
                    getView().addVisitSuccess(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }
        });
    }
}
