/*
 * Handles buying an ad service: it fetches a price, places the order, checks the account balance
 * and submits a real-name verification, each through a ShelvesTopModel request whose DFCallBack
 * turns server responses into view calls. The price and balance requests treat status 1 as
 * success. The purchase request maps several specific non-1 statuses to separate view reactions
 * (doRecharge, payPwdError, needSetPwd, warnLine, showRealName). The verification request reverses
 * the usual status test and reads its failure details in onSuccess. Progress or loading is shown
 * when a request starts and hidden in onFinish.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.MessageBuyBean;
import com.callenix.zuhaowan.ui.adserve.contract.MessageBuyContract;
import com.callenix.zuhaowan.ui.adserve.model.ShelvesTopModel;
import com.google.gson.internal.LinkedTreeMap;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class MessageBuyPresenter extends BasePresenter<ShelvesTopModel, MessageBuyContract.View> implements MessageBuyContract.Presenter {
    public MessageBuyPresenter(MessageBuyContract.View view) {
        super(view);
    }

    @Override
    public ShelvesTopModel createModel() {
        return new ShelvesTopModel();
    }

    @Override
    public void doAdServicePrice(String url, Map<String, Object> map) {
        // This method has no null check on getModel(), unlike checkYuE and loadVerifyRealName, so
        // a model must exist when it is called.
        getModel().doAdServicePriceResult(url, map, new DFCallBack<MessageBuyBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Only status 1 is accepted, and any other status shows the server message and
                // returns false.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(MessageBuyBean messageBuyBean) {
                if (getView() != null) {
                    // Forwards the parsed MessageBuyBean directly to doMessagePriceResult.
                    getView().doMessagePriceResult(messageBuyBean);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public void doAdServiceBuy(String url, Map<String, Object> map) {
        // The callback's type is BaseResponse itself, so the whole response, including status and
        // message, is the success payload.
        getModel().doAdServiceBuyResult(url, map, new DFCallBack<BaseResponse>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // The non-1 codes are tested in order, and each one triggers at most one view
                // reaction. Every branch then falls through to return false, except 20181222.
                if (baseResponse.getStatus() != 1) {
                    // Either 2029 or 2030 leads to doRecharge without showing the server's
                    // message.
                    if (baseResponse.getStatus()==2029||baseResponse.getStatus()==2030) {
                        if (getView()!=null){
                            getView().doRecharge();
                        }
                    }else if (baseResponse.getStatus()==2031){
                        if (getView()!=null){
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                    } else if (baseResponse.getStatus()==20181221) {
                        // Forwards the status code, the server message and a constant 0 to
                        // showRealName.
                        if (getView()!=null){
                            ((MessageBuyContract.View) getView()).showRealName(baseResponse.getStatus(),baseResponse.getMessage(),0);
                        }
                    } else if (baseResponse.getStatus() == 20181222) {
                        // 20181222 is the only non-1 status for which this method returns true.
                        return true;
                    }else if (baseResponse.getStatus()==2019021101){
                        if (getView()!=null) {
                            getView().payPwdError();
                        }
                    }else if (baseResponse.getStatus()==2019021102){
                        if (getView()!=null) {
                            getView().needSetPwd();
                        }
                    }else if (baseResponse.getStatus()==2019021103){
                        if (getView()!=null) {
                            // Gson turns an untyped JSON object into a LinkedTreeMap and any JSON
                            // number into a Double, which is why data and pay_line are cast this
                            // way; a pay_line of 500 arrives as 500.0. A data field that is not an
                            // object, or a missing pay_line, throws here.
                            LinkedTreeMap data= (LinkedTreeMap) baseResponse.getData();
                            double payLine= (Double) data.get("pay_line");
                            getView().warnLine(payLine);
                        }
                    }else{
                        // Any other code shows the server message, and any exception thrown by
                        // that call is caught and printed instead of escaping parseStatus.
                        try {
                            getView().showToastMsg(baseResponse.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }else if (baseResponse.getStatus()==1){
                    if (getView()!=null){
                        getView().doMessageBuyResult(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                Log.e("更新信息:", baseResponse.toString());
                 if (getView() != null) {
                    getView().doMessageBuyResult(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }


        /**
         * Balance query, whose result is delivered from parseStatus rather than from onSuccess.
         */
        @Override
        public void checkYuE(String url, Map<String, Object> map) {
            if (getModel() != null) {
                getModel().checkYuE(url, map, new DFCallBack<BaseResponse>() {
                    @Override
                    public void onStart(Request request) {
                        if (getView() != null) {
                            getView().showProgress();
                        }
                    }
                    @Override
                    public boolean parseStatus(BaseResponse baseResponse) {
                        // A non-1 status is reported through showToastMsg rather than
                        // showLoadFailMsg, and false is returned.
                        if (baseResponse.getStatus() != 1) {
                            if (getView() != null) {
                                getView().showToastMsg(baseResponse.getMessage());
                            }
                            return false;
                        }else if (baseResponse.getStatus()==1&&getView()!=null){
                            // 查询余额
                            double userMoney= Double.valueOf((String) ((Map)baseResponse.getData()).get("userMoney"));
                            // userMoney arrives as a string inside the data map and is parsed with
                            // Double.valueOf, so "12.50" becomes 12.5; a missing or non-numeric
                            // value throws before checkFinish runs. When no view is attached this
                            // branch is skipped and true is still returned.
                            getView().checkFinish(userMoney);
                        }
                        return true;
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                    }

                    @Override
                    public void onError(ErrorResponese errorResponese) {
                        if (getView() != null) {
                            getView().showToastMsg(errorResponese.getMessage());
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (getView() != null) {
                            getView().hideProgress();
                        }
                    }
                });
            }
    }

    /**
     * 认证
     */
    @Override
    public void loadVerifyRealName(String url, HashMap<String, Object> map) {
        // The model takes map before url, the reverse of this method's parameter order.
        if (getModel() != null) {
            getModel().loadVerifyRealName(map, url, new DFCallBack<Map<String, String>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        // This request uses showLoading and hideLoading rather than the progress
                        // methods used by the other requests.
                        getView().showLoading();
                    }

                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Status 1 means verification passed: verifyRealNameSuccess is called and
                    // false is returned. Every other status returns true, which leaves the outcome
                    // to onSuccess.
                    if (baseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().verifyRealNameSuccess();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        // Shows errorResponese.toString() rather than getMessage(), unlike the
                        // other error handlers in this file.
                        getView().showToastMsg(errorResponese.toString());
                    }

                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }

                }

                @Override
                public void onSuccess(Map<String, String> pathData) {
                    if (getView() != null) {
                        // The map must hold status and modify_authname as integer strings, plus a
                        // message. For example, status "2" and modify_authname "1" become
                        // verifyRealNameFail(2, message, 1). A missing or non-numeric entry makes
                        // Integer.parseInt throw.
                        getView().verifyRealNameFail(Integer.parseInt(pathData.get("status")), pathData.get("message"), Integer.parseInt(pathData.get("modify_authname")));
                    }

                }
            });
        }
    }
}
