/*
 * Sends split-red, split-list, FRP-info, WeChat-binding, SMS-code and phone-binding requests
 * through a SplitRedModel and turns each response into calls on a SplitRedContract.View. Each
 * public method hands its params (and a token, where one is taken) to the matching model method
 * together with an anonymous callback. Where used, onStart shows progress and onFinish hides it,
 * parseStatus maps the response status code to toasts or dedicated view handlers, and onSuccess
 * passes the payload on. getModel() and getView() come from BasePresenter, and every view call is
 * guarded by a getView() null check, so a response that arrives with no view attached leaves the
 * UI alone.
 */
package com.callenix.zuhaowan.ui.activitys.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.SplitRedBean;
import com.callenix.zuhaowan.bean.SplitRedListBean;
import com.callenix.zuhaowan.ui.activitys.contract.SplitRedContract;
import com.callenix.zuhaowan.ui.activitys.model.SplitRedModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the split-red screen; the model comes from createModel and the view is handed in
 * through the constructor.
 */
public class SplitRedPresenter extends BasePresenter<SplitRedModel, SplitRedContract.View> implements SplitRedContract.Presenter {

    @Override
    public SplitRedModel createModel() {
        // Factory hook overridden from BasePresenter; each call builds a new SplitRedModel with no
        // arguments.
        return new SplitRedModel();
    }

    @Override
    public void getSplitRed(HashMap<String, Object> params, String token) {
        // With no model the request is not sent and the view gets no progress or error callback.
        if (getModel() != null) {
            getModel().getSplitRed(params, token, new MyDFCallBack<BaseResponse<SplitRedBean>>() {
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // With no view there is nobody to show messages to, so the outcome rests on
                    // the status alone: 200 and 105 are accepted and every other code is rejected.
                    if (getView() == null) {
                        return baseResponse.getStatus() == 200 || baseResponse.getStatus() == 105;
                    }
                    // Status table: 200 is accepted silently and 105 shows a toast but is still
                    // accepted. 111, 100 and 113 show a toast and then call a dedicated handler.
                    // 102, 103, 108 and 110 only show a toast. Any other code is rejected with no
                    // toast at all. Example: status 113 with message m shows m as a toast, calls
                    // loadOutOfLimit(m) and returns false.
                    switch (baseResponse.getStatus()) {
                        case 200:
                            break;
                        case 102:
                        case 103:
                        case 108:
                            getView().showToastMsg(baseResponse.getMessage());
                            return false;
                        case 111:
                            getView().showToastMsg(baseResponse.getMessage());
                            getView().loadNoChangeSend();
                            return false;
                        case 110:
                            getView().showToastMsg(baseResponse.getMessage());
                            return false;
                        case 105:
                            getView().showToastMsg(baseResponse.getMessage());
                            return true;
                        case 100:
                            getView().showToastMsg(baseResponse.getMessage());
                            getView().loadPastDue(baseResponse.getMessage());
                            return false;
                        case 113:
                            getView().showToastMsg(baseResponse.getMessage());
                            getView().loadOutOfLimit(baseResponse.getMessage());
                            return false;
                        default:
                            return false;
                    }
                    // Reached only through the case 200 break; every other case returns inside the
                    // switch.
                    return true;
                }

                @Override
                public void onSuccess(BaseResponse<SplitRedBean> splitRedBeanBaseResponse) {
                    // The status is checked again here so that the two accepted codes go to
                    // different handlers. Example: 105 sends the data to loadOutDataRed, 200 sends
                    // it to loadSplitRed, and anything else shows the server message through
                    // showLoadFailMsg.
                    if (splitRedBeanBaseResponse.getStatus() == 200 || splitRedBeanBaseResponse.getStatus() == 105) {
                        if (getView() != null) {
                            if (splitRedBeanBaseResponse.getStatus() == 105) {
                                getView().loadOutDataRed(splitRedBeanBaseResponse.getData());
                            } else {
                                getView().loadSplitRed(splitRedBeanBaseResponse.getData());
                            }
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(splitRedBeanBaseResponse.getMessage());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getSplitList(HashMap<String, Object> params, String token) {
        // The callback is typed with the list itself, not with BaseResponse, so onSuccess gets the
        // SplitRedListBean list directly. This method calls getModel() without a null check,
        // unlike getSplitRed.
        getModel().getSplitList(params, token, new DFCallBack<List<SplitRedListBean>>() {
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Only status 200 is accepted. Any other code shows the server message as a toast
                // (when a view exists) and is rejected.
                switch (baseResponse.getStatus()) {
                    case 200:
                        break;
                    default:
                        if (getView() != null) {
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                        return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<SplitRedListBean> splitRedListBeans) {
                // Writes the whole list's toString at error level under a fixed tag before handing
                // the list to the view.
                Log.e("更新信息:", splitRedListBeans.toString());
                if (getView() != null) {
                    getView().loadSplitList(splitRedListBeans);
                }
            }

            // onStart and onFinish are left empty, so this request never shows or hides the
            // progress indicator.
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getFrpInfo(HashMap<String, Object> params, String token) {
        if (getModel() != null) {
            // Same request shape as getSplitRed, but against the FRP-info endpoint and with its
            // own status table.
            getModel().getFrpInfo(params, token, new MyDFCallBack<BaseResponse<SplitRedBean>>() {
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.toString());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    if (getView() == null) {
                        return baseResponse.getStatus() == 200 || baseResponse.getStatus() == 105;
                    }
                    // Every branch returns, so there is no fall-through. 200 and 105 are accepted,
                    // and 105 also shows a toast. 100 and 113 behave as in getSplitRed. 101 calls
                    // loadNoneSplitRed with no toast. 102 and any unlisted code (111 included)
                    // show only a toast. Unlike getSplitRed, unknown codes show their message
                    // here.
                    switch (baseResponse.getStatus()) {
                        case 200:
                            return true;
                        case 105:
                            getView().showToastMsg(baseResponse.getMessage());
                            return true;
                        case 100:
                            getView().showToastMsg(baseResponse.getMessage());
                            getView().loadPastDue(baseResponse.getMessage());
                            return false;
                        case 113:
                            getView().showToastMsg(baseResponse.getMessage());
                            getView().loadOutOfLimit(baseResponse.getMessage());
                            return false;
                        case 101:
                            getView().loadNoneSplitRed();
                            return false;
                        case 102:
                            getView().showToastMsg(baseResponse.getMessage());
                            return false;
                        default:
                            getView().showToastMsg(baseResponse.getMessage());
                            return false;
                    }
                }

                @Override
                public void onSuccess(BaseResponse<SplitRedBean> splitRedBeanBaseResponse) {
                    // Example: 200 sends the data to loadFrpInfo and 105 sends it to
                    // loadOutDataRed. Any other status is shown as a load failure.
                    if (splitRedBeanBaseResponse.getStatus() == 200 || splitRedBeanBaseResponse.getStatus() == 105) {
                        if (getView() != null) {
                            if (splitRedBeanBaseResponse.getStatus() == 105) {
                                getView().loadOutDataRed(splitRedBeanBaseResponse.getData());
                            } else {
                                getView().loadFrpInfo(splitRedBeanBaseResponse.getData());
                            }
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(splitRedBeanBaseResponse.getMessage());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void bindWX(HashMap<String, Object> params, String token) {
        if (getModel() != null) {
            // Uses DFCallBack<String>, and its onStart and onFinish do not call super, unlike the
            // MyDFCallBack callbacks above.
            getModel().bindWX(params, token, new DFCallBack<String>() {
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        // Network errors show as a toast here rather than through showLoadFailMsg.
                        getView().showToastMsg(errorResponese.toString());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // For this endpoint success is status 1, not 200. The outcome goes to the view
                    // from parseStatus itself: 1 calls bindWXSuccess and any other code calls
                    // bindWXFaile, each with the server message. The method returns false in both
                    // cases.
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) {
                            getView().bindWXFaile(baseResponse.getMessage());
                        }
                    } else {
                        if (getView() != null) {
                            getView().bindWXSuccess(baseResponse.getMessage());
                        }
                    }
                    return false;
                }

                @Override
                public void onSuccess(String s) {

                }
            });
        }
    }

    @Override
    public void doGetCode(String phone, Map<String, Object> params) {
        // Sends the phone number and params without a token; the result comes back as
        // BaseResponse<String>.
        getModel().doGetCode(phone, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {

            }

            @Override
            public void onSuccess(BaseResponse<String> geetestBindingBaseResponse) {
                // Status 1 means the code was sent, and its message goes to doCodeSmsResult. Any
                // other status shows the message through showLoadFailMsg. This callback does not
                // override parseStatus, so the status is only inspected here.
                if (geetestBindingBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doCodeSmsResult(geetestBindingBaseResponse.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(geetestBindingBaseResponse.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void doBindPhone(String phone, Map<String, Object> params) {
        // Same shape as doGetCode, but network errors go to showLoadFailMsg and a status-1 reply
        // goes to doBindPhoneResult.
        getModel().doBindPhone(phone, params, new MyDFCallBack<BaseResponse<String>>() {


            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> geetestBindingBaseResponse) {
                // Example: status 1 with message m calls doBindPhoneResult(m), while status 0 with
                // message m calls showLoadFailMsg(m).
                if (geetestBindingBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doBindPhoneResult(geetestBindingBaseResponse.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(geetestBindingBaseResponse.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Passes the view to BasePresenter, which holds the view that getView() reads in every
     * callback.
     */
    public SplitRedPresenter(SplitRedContract.View view) {
        super(view);
    }
}
