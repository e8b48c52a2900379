/*
 * Runs the buy screen's four requests through UserModel, each via an anonymous DFCallBack that
 * turns start, status check, error, success and finish into BuyContract.View calls. fetchData and
 * refreshData return early without a model, while requestData and submitData cast getModel()
 * directly and so need one. The status checks differ: fetchData treats status 1 as the final
 * outcome and stops there, submitData fans other statuses out to separate view reactions, and
 * refreshData shows the user's balance from a successful response.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.adserve.contract.BuyContract;
import com.callenix.zuhaowan.ui.adserve.model.UserModel;
import com.google.gson.internal.LinkedTreeMap;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * Backs BuyContract.View with four requests through UserModel. There are two requestData
 * overloads, and Java picks one from the static type of the map. A map declared as HashMap gets
 * the auth-result request; one declared as Map gets the user-info request.
 */
public class UserPresenter extends BasePresenter implements BuyContract.Presenter {

    public UserPresenter(BuyContract.View baseView) {
        super(baseView);
    }

    @Override
    protected IBaseModel createModel() {
        return createUserModel();
    }

    /**
     * Protected so a subclass can supply a different UserModel; every request method casts
     * getModel() to UserModel.
     */
    protected UserModel createUserModel() {
        return new UserModel();
    }

    /**
     * Sends a GET through requestUserMap, which takes the map before the url, and expects the
     * payload as a map of string keys to string values.
     */
    @Override
    public void fetchData(String url, HashMap<String, Object> map) {
        if (getModel() != null) {
            ((UserModel) getModel()).requestUserMap(map, url, new DFCallBack<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> o) {
                    onAuthResultLoaded(o);
                }

                // Shows errorMessage.toString() rather than getMessage(), unlike the other three
                // requests, so the toast text is whatever ErrorResponese's toString produces.
                @Override
                public void onError(ErrorResponese errorMessage) {
                    if (getView() != null) {
                        ((BuyContract.View) getView()).showToastMsg(errorMessage.toString());
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((BuyContract.View) getView()).startLoading();
                    }
                }

                // Inverted relative to the other requests: status 1 calls onBuySuccess and returns
                // false, while any other status, say 0, returns true with no view call.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    boolean isContinue = true;
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            ((BuyContract.View) getView()).onBuySuccess();
                        }
                        isContinue = false;
                    }
                    return isContinue;
                }

                // Ends loading with hideLoading, whereas the other three requests call
                // stopLoading.
                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((BuyContract.View) getView()).hideLoading();
                    }
                }

                // Reads three string entries and parses two of them with Integer.parseInt. For
                // example, {status:"2", message:"done", modify_authname:"0"} gives showResult(2,
                // "done", 0). A missing or non-numeric status or modify_authname makes parseInt
                // throw NumberFormatException.
                void onAuthResultLoaded(Map<String, String> map) {
                    if (getView() != null) {
                        ((BuyContract.View) getView()).showResult(Integer.parseInt(map.get("status")), map.get("message"), Integer.parseInt(map.get("modify_authname")));
                    }
                }
            });
        }
    }

    /**
     * Casts getModel() without a null check, so a model must exist; the user-info payload arrives
     * as a string.
     */
    @Override
    public void requestData(String url, Map<String, Object> map) {
        ((UserModel) getModel()).requestUserInfo(url, map, new DFCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                onMessageLoaded(o);
            }

            @Override
            public void onError(ErrorResponese errorMessage) {
                if (getView() != null) {
                    ((BuyContract.View) getView()).onActionFailed(errorMessage.getMessage());
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((BuyContract.View) getView()).startLoading();
                }
            }

            // Only status 1 continues; every other status goes to onActionFailed with the response
            // message.
            @Override
            public boolean parseStatus(BaseResponse response) {
                boolean isContinue = true;
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((BuyContract.View) getView()).onActionFailed(response.getMessage());
                    }
                    isContinue = false;
                }
                return isContinue;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((BuyContract.View) getView()).stopLoading();
                }
            }

            // Only this callback's onSuccess calls it, so showError here receives the successfully
            // loaded user-info text.
            void onMessageLoaded(String message) {
                if (getView() != null) {
                    ((BuyContract.View) getView()).showError(message);
                }
            }
        });
    }


    /**
     * Also casts getModel() without a null check, so a model must exist; its parseStatus holds the
     * widest status switch in this class.
     */
    @Override
    public void submitData(String url, Map<String, Object> map) {
        ((UserModel) getModel()).requestUserStatus(url, map, new DFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> o) {
                onResponseLoaded((BaseResponse) o);
            }

            @Override
            public void onError(ErrorResponese errorMessage) {
                if (getView() != null) {
                    ((BuyContract.View) getView()).onActionFailed(errorMessage.getMessage());
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((BuyContract.View) getView()).startLoading();
                }
            }

            // Status 1 shows the message and returns true. Every other status returns false after
            // its view reaction, except 20181222, which returns true before the false assignment
            // is reached. For example, 2031 calls showRetry and yields false.
            @Override
            public boolean parseStatus(BaseResponse response) {
                boolean isContinue = true;
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((BuyContract.View) getView()).showMessage(response.getMessage());
                    }
                } else {
                    // 2029 and 2030 share the same empty-state reaction.
                    if (response.getStatus() == 2029 || response.getStatus() == 2030) {
                        if (getView() != null) {
                            ((BuyContract.View) getView()).showEmptyState();
                        }
                    } else if (response.getStatus() == 2031) {
                        if (getView() != null) {
                            ((BuyContract.View) getView()).showRetry();
                        }
                    } else if (response.getStatus() == 20181221) {
                        if (getView() != null) {
                            ((BuyContract.View) getView()).showResultDetail(response.getStatus(), response.getMessage(), 0);
                        }
                    } else if (response.getStatus() == 20181222) {
                        // this status is let through like a success
                        return true;
                    } else if (response.getStatus() == 2019021101) {
                        if (getView() != null) {
                            ((BuyContract.View) getView()).showNotice();
                        }
                    } else if (response.getStatus() == 2019021102) {
                        if (getView() != null) {
                            ((BuyContract.View) getView()).finishView();
                        }
                    } else if (response.getStatus() == 2019021103) {
                        if (getView() != null) {
                            // Relies on Gson decoding an untyped JSON object as a LinkedTreeMap
                            // and JSON numbers as Double. A missing pay_line passes null to
                            // showBalance, and data of another shape throws ClassCastException.
                            Double ex_price = (Double) ((LinkedTreeMap) response.getData()).get("pay_line");
                            ((BuyContract.View) getView()).showBalance(ex_price);
                        }
                    } else {
                        // This branch has no getView() null check; a null view raises
                        // NullPointerException, which the catch prints instead of propagating.
                        try {
                            ((BuyContract.View) getView()).showToastMsg(response.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Reached by every non-1 status except 20181222, which has already returned.
                    isContinue = false;
                }

                return isContinue;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((BuyContract.View) getView()).stopLoading();
                }
            }

            // Shows the response message, the same view call that parseStatus makes for status 1.
            void onResponseLoaded(BaseResponse response) {
                if (getView() != null) {
                    ((BuyContract.View) getView()).showMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Sends a POST through postUserMoney, the only non-GET request here, and does nothing when
     * there is no model.
     */
    @Override
    public void refreshData(String url, Map<String, Object> map) {
        if (getModel() != null) {
            ((UserModel) getModel()).postUserMoney(url, map, new DFCallBack<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> o) {
                    onResponseLoaded((BaseResponse) o);
                }

                @Override
                public void onError(ErrorResponese errorMessage) {
                    if (getView() != null) {
                        ((BuyContract.View) getView()).showToastMsg(errorMessage.getMessage());
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((BuyContract.View) getView()).startLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    boolean isContinue = true;
                    // Any status other than 1 ends with a toast of the response message.
                    if (response.getStatus() != 1) {
                        isContinue = false;
                        if (getView() != null) {
                            ((BuyContract.View) getView()).showToastMsg(response.getMessage());
                        }
                    } else if (response.getStatus() == 1) {
                        if (getView() != null) {
                            // The balance is read here, not in onSuccess. data must be a Map whose
                            // userMoney entry is a numeric String, so {userMoney:"12.50"} gives
                            // showPrice(12.5). A non-String entry throws ClassCastException, a
                            // null entry NullPointerException, and non-numeric text
                            // NumberFormatException.
                            Map data = (Map) response.getData();
                            double usermoney = Double.valueOf((String) data.get("userMoney"));
                            ((BuyContract.View) getView()).showPrice(usermoney);
                        }
                    }
                    // Returns true for status 1, so success continues after the balance has been
                    // shown.
                    return isContinue;
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((BuyContract.View) getView()).stopLoading();
                    }
                }

                void onResponseLoaded(BaseResponse response) {

                }
            });
        }
    }
}
