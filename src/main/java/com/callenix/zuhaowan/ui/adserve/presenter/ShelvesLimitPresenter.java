/*
 * Sends four requests from one screen to ShelvesTopModel and turns each reply into calls on
 * ShelvesLimitContract.View: a userMoney check, a purchase, a price lookup and a real-name check.
 * Each request gets its own anonymous DFCallBack. Its onStart and onFinish show and hide a
 * progress or loading indicator, and onError shows the failure text. Its parseStatus reads the
 * server status and picks the view action. Every method, including each callback method, first
 * asks PatchProxy whether a replacement body applies and returns early if so. Most view calls
 * check getView for null first, because a reply can arrive when no view is attached.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.TimeLimitBean;
import com.callenix.zuhaowan.ui.adserve.contract.ShelvesLimitContract;
import com.callenix.zuhaowan.ui.adserve.model.ShelvesTopModel;
import com.google.gson.internal.LinkedTreeMap;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The generic arguments fix getModel to ShelvesTopModel and getView to ShelvesLimitContract.View,
 * which is why callbacks can call screen-specific methods such as checkFinish or warnLine.
 */
public class ShelvesLimitPresenter extends BasePresenter<ShelvesTopModel, ShelvesLimitContract.View> implements ShelvesLimitContract.Presenter{
    /**
     * Static and shared by every instance, and passed to each PatchProxy.proxy call of the outer
     * class. Each anonymous callback declares its own field of the same name, which hides this one
     * inside that callback's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShelvesLimitPresenter(ShelvesLimitContract.View view) {
        super(view);
    }

    @Override
    public void checkYuE(String url, Map<String, Object> hashMap) {
        // When PatchProxy.proxy reports isSupported, the replacement body has already run and this
        // one is skipped. The same guard opens every method below, each with its own argument
        // array and parameter types.
        if(PatchProxy.proxy(new Object[]{url,hashMap},this,changeQuickRedirect,false,1962,new Class[]{String.class, Map.class},Void.TYPE).isSupported){return;}
        // With no model, nothing is sent and no callback, progress indicator or message reaches
        // the view.
        if (getModel() != null) {
            //用户账户余额检查
            getModel().checkYuE(url, hashMap, new DFCallBack<BaseResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request request) {
                    if(PatchProxy.proxy(new Object[]{request},this,changeQuickRedirect,false,1978,new Class[]{Request.class},Void.TYPE).isSupported){return;}
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese baseResponses) {
                    if(PatchProxy.proxy(new Object[]{baseResponses},this,changeQuickRedirect,false,1980,new Class[]{ErrorResponese.class},Void.TYPE).isSupported){return;}
                    if (getView() != null) {
                        getView().showToastMsg(baseResponses.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,1981,new Class[]{},Void.TYPE).isSupported){return;}
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false,1979,new Class[]{BaseResponse.class},Boolean.TYPE);
                    if(patchResult.isSupported){return (Boolean) patchResult.result;}
                    // Any status other than 1 shows the server message as a toast and returns
                    // false, so checkFinish is never reached for it.
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                        return false;
                    } else {
                        if (response.getStatus() == 1) {
                            if (getView() != null) {
                                // The data is cast to a Map and userMoney is read as a String,
                                // then parsed with Double.valueOf. For example, "12.50" becomes
                                // 12.5, which checkFinish receives unchanged through rmb.
                                String userMoneyStr = (String) ((Map)response.getData()).get("userMoney");
                                double userMoney = Double.valueOf(userMoneyStr);
                                double rmb = userMoney;
                                getView().checkFinish(rmb);
                            }

                        }
                    }
                    // onSuccess below has an empty body, so checkFinish in this method is the only
                    // way the amount reaches the view.
                    return true;
                }

                @Override
                public void onSuccess(BaseResponse result) {

                }
            });
        }
    }

    @Override
    public void doAdServiceBuy(String url, Map<String, Object> hashMap) {
        if (PatchProxy.proxy(new Object[]{url, hashMap}, this, changeQuickRedirect, false, 1960, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reply is typed as Object, so onSuccess forwards result.toString(). It shares
        // doTimeLimitShelfBuyResult with the status-1 branch of parseStatus.
        getModel().doAdServiceBuyResult(url, hashMap, new DFCallBack<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if(PatchProxy.proxy(new Object[]{request},this,changeQuickRedirect,false,1968,new Class[]{Request.class},Void.TYPE).isSupported){return;}
                getView().showProgress();
            }

            @Override
            public void onError(ErrorResponese baseResponses) {
                if(PatchProxy.proxy(new Object[]{baseResponses},this,changeQuickRedirect,false,1971,new Class[]{ErrorResponese.class},Void.TYPE).isSupported){return;}
                if (getView() != null) {
                    // Transport failures here go to showLoadFailMsg, while checkYuE and
                    // loadVerifyRealName show theirs as toasts.
                    getView().showLoadFailMsg(baseResponses.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,1972,new Class[]{},Void.TYPE).isSupported){return;}
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(Object result) {
                if(PatchProxy.proxy(new Object[]{result},this,changeQuickRedirect,false,1970,new Class[]{Object.class},Void.TYPE).isSupported){return;}
                // Logs the raw result at error level under a fixed tag, before the view is
                // checked, so the log entry is written even with no view attached.
                Log.e("\u66f4\u65b0\u4fe1\u606f:", result.toString());
                if (getView() != null) {
                    getView().doTimeLimitShelfBuyResult(result.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false,1969,new Class[]{BaseResponse.class},Boolean.TYPE);
                if(patchResult.isSupported){return (Boolean) patchResult.result;}
                // Each failure code is matched exactly and sent to its own view action. All of
                // them return false except 20181222, which returns true with no view call.
                if (response.getStatus() != 1) {
                    // Both 2029 and 2030 lead to the same doRecharge call.
                    if (response.getStatus() == 2029 || response.getStatus() == 2030) {
                        //需要充值
                        if (getView() != null) {
                            getView().doRecharge();
                        }
                    } else if (response.getStatus() == 2031) {
                        //没绑定手机

                        if (getView() != null) {
                            getView().doBindPhone();
                        }
                    }else if (response.getStatus() == 20181221) {
                        //需要进行实名认证
                        if (getView() != null) {
                            // The status and server message are forwarded as they arrived, and the
                            // third argument is fixed at 0.
                            getView().showRealName(response.getStatus(), response.getMessage(), 0);
                        }
                    }else if(response.getStatus() == 20181222){
                        return true;
                    }else if (response.getStatus() == 2019021101) {
                        if (getView() != null) {
                            getView().payPwdError();
                        }
                    } else if (response.getStatus() == 2019021102) {
                        if (getView() != null) {
                            getView().needSetPwd();
                        }
                    } else if (response.getStatus() == 2019021103) {
                        if (getView() != null) {
                            // The data is cast to Gson's LinkedTreeMap and pay_line is read as a
                            // Double. This matches how Gson stores JSON numbers in such maps, so
                            // 100 arrives as 100.0.
                            Double pay_line = (Double) ((LinkedTreeMap) response.getData()).get("pay_line");
                            getView().warnLine(pay_line);
                        }
                    } else {
                        // Codes not listed above fall back to a toast. The try/catch stops any
                        // exception thrown by this view call, such as when no view is attached,
                        // from leaving parseStatus.
                        try {
                            getView().showToastMsg(response.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                } else {
                    if (response.getStatus() == 1) {
                        // The view receives the server message here, and false keeps onSuccess
                        // from reporting the purchase a second time.
                        if (getView() != null) {
                            getView().doTimeLimitShelfBuyResult(response.getMessage());
                        }
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void doAdServicePrice(String url, Map<String, Object> hashMap) {
        if (PatchProxy.proxy(new Object[]{url, hashMap}, this, changeQuickRedirect, false, 1959, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback is typed to TimeLimitBean, and onSuccess passes that bean straight to
        // doTimeLimitShelfPriceResult after logging its toString.
        getModel().doAdServicePriceResult(url, hashMap, new DFCallBack<TimeLimitBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if(PatchProxy.proxy(new Object[]{request},this,changeQuickRedirect,false,1963,new Class[]{Request.class},Void.TYPE).isSupported){return;}
                getView().showProgress();
            }

            @Override
            public void onError(ErrorResponese baseResponses) {
                if(PatchProxy.proxy(new Object[]{baseResponses},this,changeQuickRedirect,false,1966,new Class[]{ErrorResponese.class},Void.TYPE).isSupported){return;}
                if (getView() != null) {
                    getView().showLoadFailMsg(baseResponses.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,1967,new Class[]{},Void.TYPE).isSupported){return;}
                if (getView() != null) {
                    getView().hideProgress();
                }

            }

            @Override
            public void onSuccess(TimeLimitBean result) {
                if(PatchProxy.proxy(new Object[]{result},this,changeQuickRedirect,false,1965,new Class[]{TimeLimitBean.class},Void.TYPE).isSupported){return;}
                Log.e("\u66f4\u65b0\u4fe1\u606f:", result.toString());
                if (getView() != null) {
                    getView().doTimeLimitShelfPriceResult(result);
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false,1964,new Class[]{BaseResponse.class},Boolean.TYPE);
                if(patchResult.isSupported){return (Boolean) patchResult.result;}
                // Only status 1 returns true. Every other status shows the server message through
                // showLoadFailMsg and returns false, the same path that transport errors take in
                // onError.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public void loadVerifyRealName(String url,HashMap<String,Object> map) {
        if (PatchProxy.proxy(new Object[]{url, map}, this, changeQuickRedirect, false, 1961, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getModel() != null) {
            // The model takes its arguments in the reverse order of this method, the map first and
            // the url second.
            getModel().loadVerifyRealName(map,url, new DFCallBack<Map<String, String>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart(Request request) {
                    if(PatchProxy.proxy(new Object[]{request},this,changeQuickRedirect,false,1973,new Class[]{Request.class},Void.TYPE).isSupported){return;}
                    if (getView() != null) {
                        // This flow uses showLoading and hideLoading, while the other three
                        // requests use showProgress and hideProgress.
                        getView().showLoading();
                    }
                }

                @Override
                public void onError(ErrorResponese baseResponses) {
                    if (PatchProxy.proxy(new Object[]{baseResponses},this,changeQuickRedirect,false,1977,new Class[]{ErrorResponese.class},Void.TYPE).isSupported){return;}
                    if (getView() != null) {
                        // Shows baseResponses.toString() rather than getMessage(), unlike the
                        // other error handlers in this presenter.
                        getView().showToastMsg(baseResponses.toString());
                    }
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,1975,new Class[]{},Void.TYPE).isSupported){return;}
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false,1974,new Class[]{BaseResponse.class},Boolean.TYPE);
                    if (patchResult.isSupported){return (Boolean) patchResult.result;}
                    // Status 1 calls verifyRealNameSuccess and returns false. Any other status
                    // returns true without a view call here, and the failure values are read in
                    // onSuccess below.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().verifyRealNameSuccess();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(Map<String, String> data) {
                    if (PatchProxy.proxy(new Object[]{data},this,changeQuickRedirect,false,1976,new Class[]{Map.class},Void.TYPE).isSupported){return;}
                    if (getView() != null) {
                        // status and modify_authname must be integer strings for Integer.parseInt,
                        // for example "0" gives 0. message is passed through as read, and all
                        // three values go to verifyRealNameFail.
                        getView().verifyRealNameFail(Integer.parseInt(data.get("status")), data.get("message"), Integer.parseInt(data.get("modify_authname")));
                    }
                }
            });
        }
    }

    @Override
    public ShelvesTopModel createModel() {
        // A replacement body may supply the model instead, and its result is cast to
        // ShelvesTopModel. Otherwise each call builds a new ShelvesTopModel with no arguments.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,1958,new Class[]{},ShelvesTopModel.class);
        if(patchResult.isSupported){return (ShelvesTopModel) patchResult.result;}
        return new ShelvesTopModel();
    }
}
