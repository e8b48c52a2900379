/*
 * Connects a shelf-top advertising screen to its model: each presenter method passes a URL and
 * parameter map to a ShelvesTopModel call along with an anonymous DFCallBack, and that callback
 * turns the response into view calls. The price lookup, the buy, the real-name verification and
 * the checkYuE request each show a progress or loading indicator in onStart and hide it in
 * onFinish. Most outcome handling lives in parseStatus, where the numeric status of each
 * BaseResponse picks which view method runs. Nearly every view call is guarded by a getView() null
 * check.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.TopShelfBeans;
import com.callenix.zuhaowan.ui.adserve.contract.ShelvesTopContract;
import com.callenix.zuhaowan.ui.adserve.model.ShelvesTopModel;
import com.google.gson.internal.LinkedTreeMap;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShelvesTopPresenter extends BasePresenter<ShelvesTopModel, ShelvesTopContract.View> implements ShelvesTopContract.Presenter {

    public ShelvesTopPresenter(ShelvesTopContract.View view) {
        super(view);
    }

    @Override
    public ShelvesTopModel createModel() {
        // Builds a fresh model instance; all four request methods below call into getModel().
        return new ShelvesTopModel();
    }

    @Override
    public void doAdServicePrice(String url, Map<String, Object> map) {
        // The callback is typed to List<TopShelfBeans>, which onSuccess hands unchanged to
        // doTopShelfPriceResult.
        getModel().doAdServicePriceResult(url, map, new DFCallBack<List<TopShelfBeans>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    getView().showProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse res) {
                // Any status other than 1 shows the server's message through showLoadFailMsg and
                // returns false; status 1 returns true.
                if (res.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(res.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<TopShelfBeans> topShelfBeans) {
                // Logs the full list at error level on every successful price load.
                Log.e("更新信息:", topShelfBeans.toString());
                if (getView() != null) {
                    getView().doTopShelfPriceResult(topShelfBeans);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    getView().hideProgress();
            }

            @Override
            public void onError(ErrorResponese responeseThrowable) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responeseThrowable.getMessage());
                }
            }
        });
    }

    @Override
    public void doAdServiceBuy(String url, Map<String, Object> map) {
        getModel().doAdServiceBuyResult(url, map, new DFCallBack<String>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    getView().showProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse res) {
                // Each non-1 status triggers at most one view action and then reaches the final
                // return false, except 20181222, which returns true at once. For example, status
                // 2031 calls doBindPhone and then returns false.
                if (res.getStatus() != 1) {
                    if (res.getStatus() == 2029 || res.getStatus() == 2030) {
                        if (getView() != null) {
                            getView().doRecharge();
                        }
                    } else if (res.getStatus() == 2031) {
                        if (getView() != null) {
                            getView().doBindPhone();
                        }
                    } else if (res.getStatus() == 20181221) {
                        if (getView() != null) {
                            // Passes the status and message, with 0 as the third argument to
                            // showRealName.
                            getView().showRealName(res.getStatus(), res.getMessage(),0);
                        }
                    } else if (res.getStatus() == 20181222) {
                        return true;
                    } else if (res.getStatus() == 2019021101) {
                        if (getView() != null) {
                            getView().payPwdError();
                        }
                    } else if (res.getStatus() == 2019021102) {
                        if (getView() != null)
                            getView().needSetPwd();
                    } else if (res.getStatus() == 2019021103) {
                        if (getView() != null) {
                            // The data is read as a Gson LinkedTreeMap; Gson turns untyped JSON
                            // numbers into Double, so the (double) cast unboxes pay_line before
                            // warnLine receives it.
                            LinkedTreeMap map = (LinkedTreeMap) res.getData();
                            double payLine = (double) map.get("pay_line");
                            getView().warnLine(payLine);
                        }
                    } else {
                        // Any other status shows the raw server message as a toast; an exception
                        // thrown by that call is caught and printed instead of leaving
                        // parseStatus.
                        try {
                            getView().showToastMsg(res.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                } else if (res.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doTopShelfBuyResult(res.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    // Also forwards the typed String result to doTopShelfBuyResult.
                    getView().doTopShelfBuyResult(s);
                }
            }

            @Override
            public void onFinish() {

                if (getView() != null)
                    getView().hideProgress();
            }

            @Override
            public void onError(ErrorResponese responeseThrowable) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responeseThrowable.getMessage());
                }
            }
        });
    }

    @Override
    public void loadVerifyRealName(String url, HashMap<String, Object> hashMap) {
        if (getModel() != null) {
            // The argument order differs here, with the map before the URL, unlike the other model
            // calls. The whole request is skipped when getModel() returns null.
            getModel().loadVerifyRealName(hashMap, url, new DFCallBack<Map<String, String>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse res) {
                    // Status 1 means verified; any other status is passed on to onSuccess as failure details
                    if (res.getStatus() == 1) {
                        if (getView() != null) {
                            getView().verifyRealNameSuccess();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(Map<String, String> stringStringMap) {
                    if (getView() != null) {
                        // The result map holds strings. Status and modify_authname go through
                        // Integer.parseInt, so "3" becomes 3, and null or non-numeric text throws
                        // NumberFormatException.
                        getView().verifyRealNameFail(Integer.parseInt(stringStringMap.get("status")), stringStringMap.get("message"), Integer.parseInt(stringStringMap.get("modify_authname")));
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }

                @Override
                public void onError(ErrorResponese responeseThrowable) {
                    if (getView() != null) {
                        // Unlike the other error handlers, this one shows the error object's
                        // toString() rather than getMessage().
                        getView().showToastMsg(responeseThrowable.toString());
                    }
                }
            });
        }
    }

    @Override
    public void checkYuE(String url, Map<String, Object> stringObjectMap) {
        if (getModel() != null) {
            // Skipped entirely when getModel() is null. The balance is delivered from parseStatus,
            // not from onSuccess.
            getModel().checkYuE(url, stringObjectMap, new DFCallBack<BaseResponse>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null)
                        getView().showProgress();
                }

                @Override
                public boolean parseStatus(BaseResponse res) {
                    if (res.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showToastMsg(res.getMessage());
                        }
                        return false;
                    } else if (res.getStatus() == 1 && getView() != null) {
                        // The data is read as a Map whose userMoney entry is a String.
                        // Double.valueOf turns "12.50" into 12.5 before checkFinish runs, and
                        // non-numeric text throws NumberFormatException.
                        Map map = (Map) res.getData();
                        double userMoney = Double.valueOf((String) map.get("userMoney"));

                        getView().checkFinish(userMoney);
                        return true;
                    }
                    // Reached only when the status is 1 but no view is attached, so checkFinish is
                    // skipped and true is still returned.
                    return true;
                }

                // Empty because checkFinish already ran inside parseStatus.
                @Override
                public void onSuccess(BaseResponse res) {
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese responeseThrowable) {
                    if (getView() != null) {
                        getView().showToastMsg(responeseThrowable.getMessage());
                    }
                }
            });
        }
    }

}
