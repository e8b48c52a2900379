/*
 * Drives a purchase flow for a view over the ShelvesTopModel made in createModel: a price lookup,
 * the purchase itself, real-name verification and a balance check. Each request gets its own
 * DFCallBack. Its onStart shows progress and its onFinish hides it, calling hideLoading for
 * verification, while its parseStatus turns the server status into view calls. Price and purchase
 * treat status 1 as success. Verification reverses that: it handles status 1 in parseStatus and
 * reports other statuses from onSuccess. View calls are guarded by a getView() null check, except
 * the generic purchase-failure toast.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.adserve.contract.HornBuyContract;
import com.callenix.zuhaowan.ui.adserve.model.ShelvesTopModel;
import com.google.gson.internal.LinkedTreeMap;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class HornBuyPresenter extends BasePresenter<ShelvesTopModel, HornBuyContract.View> implements HornBuyContract.Presenter {
    public HornBuyPresenter(HornBuyContract.View view) {
        super(view);
    }

    @Override
    public ShelvesTopModel createModel() {
        return new ShelvesTopModel();
    }

    /**
     * Fetches a price with the callback typed as String, so doShelfPriceResult receives the data
     * as text. Any status other than 1 ends in showLoadFailMsg with the server message.
     */
    @Override
    public void doAdServicePrice(String doAdServiceService, Map<String, Object> params) {
        ((ShelvesTopModel) getModel()).doAdServicePriceResult(doAdServiceService, params, new DFCallBack<String>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().doShelfPriceResult(response);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponse) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponse.getMessage());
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
     * Submits the purchase with the callback typed as BaseResponse, so status, message and data
     * stay available to both parseStatus and onSuccess.
     */
    @Override
    public void doAdServiceBuy(String doAdServiceService, Map<String, Object> params) {
        ((ShelvesTopModel) getModel()).doAdServiceBuyResult(doAdServiceService, params, new DFCallBack<BaseResponse>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            // Each non-1 status maps to one view action and then returns false, except 20181222,
            // which returns true as status 1 does. For status 1 the result is reported to the view
            // here only; onSuccess reports it for 20181222.
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {

                    if (response.getStatus() == 2029 ||
                            response.getStatus() == 2030) {
                        if (getView() != null) {
                            getView().doRecharge();
                        }
                    } else if (response.getStatus() == 2031) {
                        if (getView() != null) {
                            getView().doBindPhone();
                        }
                    } else if (response.getStatus() == 20181221) {
                        // 未实名
                        if (getView() != null) {
                            // showRealName gets the status boxed as an Integer, the server message
                            // and a fixed 0 as its third argument.
                            getView().showRealName(Integer.valueOf(response.getStatus()),
                                    response.getMessage(), 0);
                        }
                    } else if (response.getStatus() == 20181222) {
                        return true;
                    } else if (response.getStatus() == 2019021101){
                        if (getView() != null) {
                            getView().payPwdError();
                        }
                    }else if (response.getStatus() == 2019021102){
                        if (getView() != null) {
                            getView().needSetPwd();
                        }
                    }else if (response.getStatus() == 2019021103){
                        if (getView() != null) {
                            // Gson keeps an untyped JSON object as a LinkedTreeMap and its numbers
                            // as Double, which is why the double cast of pay_line works. For
                            // example, a pay_line of 50 in the response arrives as 50.0 and is
                            // passed to warnLine. The data must be an object holding pay_line, or
                            // the cast or the unboxing throws.
                            LinkedTreeMap dataTree = (LinkedTreeMap)response.getData();
                            double payLine = (double)dataTree.get("pay_line");
                            getView().warnLine(payLine);
                        }
                    } else {
                        // Any other non-1 status becomes a toast. An exception thrown while
                        // showing it is caught and printed, so it does not escape parseStatus.
                        try {
                            getView().showToastMsg(response.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    return false;
                } else {

                    // The status here is always 1, so only the null check decides. The message,
                    // not the data, is what reaches doShelfBuyResult.
                    if (response.getStatus() == 1 && getView() != null) {
                        getView().doShelfBuyResult(response.getMessage());
                    }
                }
                return true;
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null && response.getStatus() != 1) {
                    getView().doShelfBuyResult(response.getMessage());
                }
            }

            // Errors delivered to onError go to showLoadFailMsg. Business statuses above instead
            // mostly use dedicated view actions or a toast.
            @Override
            public void onError(ErrorResponese errorResponse) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponse.getMessage());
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
     * Checks real-name status, passing parameters before the path to match the model's argument
     * order. Nothing is requested when getModel() returns null.
     */
    @Override
    public void loadVerifyRealName(String addressService, HashMap<String, Object> params) {
        if (getModel() != null) {
            getModel().loadVerifyRealName(params, addressService, new DFCallBack<Map<String, String>>() {

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Status 1 is reported here as verification success and answered with false.
                    // Any other status returns true and is handled as a failure in onSuccess.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().verifyRealNameSuccess();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(Map<String, String> verifyInfo) {
                    if (getView() != null) {
                        getView().verifyRealNameFail(
                                Integer.parseInt(verifyInfo.get("status")),
                                verifyInfo.get("message"),
                                Integer.parseInt(verifyInfo.get("modify_authname")));
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponse) {
                    if (getView() != null) {
                        // Shows the error object's toString rather than its message, unlike the
                        // other error handlers here.
                        getView().showToastMsg(errorResponse.toString());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Fetches the account balance by POST. The balance is read and delivered inside parseStatus,
     * which is why onSuccess is empty.
     */
    @Override
    public void checkYuE(String addressService, Map<String, Object> params) {
        if (getModel() != null) {
            getModel().checkYuE(addressService, params, new DFCallBack<BaseResponse>() {

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                        return false;
                    } else {
                        // For status 1 the data is read as a string map and userMoney is parsed
                        // with Double.valueOf; for example, "12.50" becomes 12.5 for checkFinish.
                        // userMoney must be present as a numeric JSON string, or the cast or the
                        // parse throws.
                        if (response.getStatus() == 1) {
                            if (getView() != null) {
                                Map<String, String> data = (Map<String, String>) response.getData();
                                double userMoney = Double.valueOf(data.get("userMoney"));
                                getView().checkFinish(userMoney);
                            }
                        }
                    }
                    return true;
                }

                @Override
                public void onSuccess(BaseResponse response) {
                }

                @Override
                public void onError(ErrorResponese errorResponse) {
                    if (getView() != null) {
                        getView().showToastMsg(errorResponse.getMessage());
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
}
