/*
 * Presenter for the order and payment screen. Each public method sends one request through
 * PlaceOrderModel with a url and a parameter map, then turns the asynchronous callback into calls
 * on PlaceOrderContract.View. In most methods the callbacks follow one pattern: onStart shows
 * progress, onFinish hides it, onError reports the failure, parseStatus inspects the response
 * status code and onSuccess receives the typed body. Most methods first check getModel() and
 * getView() for null, so a callback that arrives with no view does nothing. The class declares no
 * fields, so the model and view held by BasePresenter are its only shared state.
 */
package com.callenix.zuhaowan.ui.placeorder.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DefaultRedPacketBean;
import com.callenix.zuhaowan.bean.OneStepBean;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.placeorder.contract.PlaceOrderContract;
import com.callenix.zuhaowan.ui.placeorder.model.PlaceOrderModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：支付界面p层
 */

public class PlaceOrderPresenter extends BasePresenter<PlaceOrderModel,
        PlaceOrderContract.View> implements PlaceOrderContract.Presenter {


    /**
     * Passes the view up to BasePresenter; every method here reaches it only through getView().
     */
    public PlaceOrderPresenter(PlaceOrderContract.View baseView) {
        super(baseView);
    }

    /**
     * Supplies the model type for BasePresenter; each call builds a new PlaceOrderModel.
     */
    @Override
    public PlaceOrderModel createModel() {
        return new PlaceOrderModel();
    }

    /**
     * Submits through the model's doOrderSubmit, but all screen updates happen in parseStatus:
     * onSuccess is empty, so status 1 reaches the view only through checkFinish.
     */
    @Override
    public void checkYuE(String url, HashMap<String, Object> map) {
        if (getModel() != null) {
            getModel().doOrderSubmit(url, map, new DFCallBack<OrderSuccessBean>() {
                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        getView().loginFail(responese.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().cacleProcess();
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Status 1 calls checkFinish and returns true. Status 2029 or 2030 passes the
                    // response data, cast to OrderSuccessBean, to doRechargeNew. Any other status
                    // shows the server message, and every status other than 1 returns false.
                    if (response.getStatus() == 1) {
                        if (response.getStatus() == 1) {
                            if (getView() != null) {
                                getView().checkFinish();
                            }
                        }
                        return true;
                    } else {
                        if (response.getStatus() == 2029 || response.getStatus() == 2030) {
                            if (getView() != null) {
                                // A payload of another type throws ClassCastException here, and a
                                // null payload reaches doRechargeNew as null.
                                OrderSuccessBean bean = (OrderSuccessBean) response.getData();
                                getView().doRechargeNew(bean);
                            }
                        } else {
                            if (getView() != null) {
                                getView().showToastMsg(response.getMessage());
                            }
                        }
                        return false;
                    }
                }

                @Override
                public void onSuccess(OrderSuccessBean response) {

                }
            });
        }
    }

    /**
     * 余额足够验证返回状态码不显示界面
     *
     * @param url
     * @param map
     */
    @Override
    public void checkYuEForPoll(String url, HashMap<String, Object> map) {
        // Variant used for polling: onStart, onFinish and onError are empty, so no progress dialog
        // or error text appears, and only parseStatus talks to the view.
        if (getModel() != null) {
            getModel().doOrderSubmit(url, map, new DFCallBack<BaseResponse>() {
                @Override
                public void onError(ErrorResponese responese) {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onStart(Request request) {
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Returns true for every status, and the view must read the meaning from the
                    // code alone, e.g. checkResult(1) or checkResult(2030).
                    if (getView() != null) {
                        getView().checkResult(response.getStatus());
                    }
                    return true;
                }

                @Override
                public void onSuccess(BaseResponse response) {
                }
            });
        }
    }

    /**
     * 默认红包
     *
     * @param url
     * @param map
     */
    @Override
    public void doGetDefaultRed(String url, HashMap<String, Object> map, boolean requestFlag) {
        // Loads the default red packet with progress shown during the request. Status 1 returns
        // true and passes the body on, while any other status shows the server message and returns
        // false.
        if (getModel() != null) {
            getModel().doGetDefaultRed(url, map, new DFCallBack<DefaultRedPacketBean>() {
                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        getView().loginFail(responese.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().cacleProcess();
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (response.getStatus() == 1) {
                        return true;
                    } else {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                        return false;
                    }
                }

                @Override
                public void onSuccess(DefaultRedPacketBean response) {
                    // A null body is dropped without any message to the user.
                    if (response != null) {
                        if (getView() != null)
                            getView().fillDefaultRedPacket(response);
                    }
                }
            });
        }
    }

    /**
     * 红包数量
     *
     * @param url
     * @param map
     */
    @Override
    public void doGetRedNum(String url, HashMap<String, Object> map) {
        // Same flow as doGetDefaultRed, but the body is a plain String handed unchanged to
        // fillRedpageData.
        if (getModel() != null) {
            getModel().doGetRedNum(url, map, new DFCallBack<String>() {
                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        getView().loginFail(responese.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().cacleProcess();
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (response.getStatus() == 1) {
                        return true;
                    } else {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                        return false;
                    }
                }

                @Override
                public void onSuccess(String response) {
                    if (response != null) {
                        if (getView() != null)
                            getView().fillRedpageData(response);

                    }
                }
            });
        }
    }

    /**
     * 厂商租赁期限描述
     *
     * @param url
     * @param map
     */
    @Override
    public void doLoadDesc(String url, HashMap<String, Object> map) {
        // Neither getModel() nor getView() is null-checked here, so this must run while both are
        // present. The callback is a MyDFCallBack with no parseStatus override, so the status is
        // tested in onSuccess instead. Status 1 sends getData() to fillDescData, and any other
        // status sends the message to loginFail.
        getModel().doOrderSubmit(url, map, new MyDFCallBack<BaseResponse<RentGoodsDetailbean>>() {
            @Override
            public void onError(ErrorResponese responese) {
                // Network errors send responese.toString() rather than getMessage() to the view.
                getView().loginFail(responese.toString());
            }

            @Override
            public void onFinish() {
                getView().cacleProcess();
            }

            @Override
            public void onStart(Request request) {
                getView().showProcess();
            }

            @Override
            public void onSuccess(BaseResponse<RentGoodsDetailbean> response) {
                if (response.getStatus() == 1) {
                    getView().fillDescData(response.getData());
                } else {
                    getView().loginFail(response.getMessage());
                }
            }
        });
    }

    /**
     * 支付提交
     *
     * @param url
     * @param map
     */
    @Override
    public void doOrderSubmit(String url, HashMap<String, Object> map) {

        // Main payment submit. In parseStatus, statuses 1 and 20181222 return true. Every other
        // status is routed to a single view method, or to the toast branch, and returns false.
        if (getModel() != null) {
            getModel().doOrderSubmit(url, map, new DFCallBack<OrderSuccessBean>() {
                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null)
                        getView().loginFail(responese.getMessage());
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().cacleProcess();
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // The inner check has an empty body, so status 1 only returns true; the view
                    // hears about the result in onSuccess.
                    if (response.getStatus() == 1) {
                        if (response.getStatus() == 1) {
                        }
                        return true;
                    } else {
                        if (response.getStatus() == 2029 || response.getStatus() == 2030) {// 提示充值
                            if (getView() != null) {
                                // Because of this try/catch, a payload that is not an
                                // OrderSuccessBean is printed to the log instead of crashing the
                                // callback, and doRechargeNew is then not called.
                                try {
                                    OrderSuccessBean bean = (OrderSuccessBean) response.getData();
                                    getView().doRechargeNew(bean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (response.getStatus() == 2031) {// 未绑定手机号
                            if (getView() != null)
                                getView().doBindPhone();
                        } else if (response.getStatus() == 20181221) {
                            // showRealName gets a fixed 0 as its third argument here, while
                            // onSuccess passes the bean's modify_authname for 20181222.
                            if (getView() != null)
                                getView().showRealName(response.getStatus(), response.getMessage(), 0);
                        } else if (response.getStatus() == 20181222) {
                            // 20181222 is let through like a success. onSuccess then tells it
                            // apart by the bean's own status field.
                            return true;
                        } else if (response.getStatus() == 2019021101) {
                            if (getView() != null)
                                getView().payPwdError();
                        } else if (response.getStatus() == 2019021102) {
                            if (getView() != null)
                                getView().needSetPwd();
                        } else if (response.getStatus() == 2019021103) {
                            if (getView() != null) {
                                OrderSuccessBean bean = (OrderSuccessBean) response.getData();
                                // Only the pay_line value from the data reaches warnLine.
                                getView().warnLine(bean.pay_line);
                            }
                        } else if (response.getStatus() == 2011 || response.getStatus() == 2024) {// 推荐账号
                            if (getView() != null) {
                                OrderSuccessBean bean = (OrderSuccessBean) response.getData();
                                // The whole bean goes to recommendAccount for both 2011 and 2024.
                                getView().recommendAccount(bean);
                            }
                        } else {
                            // The toast runs before the cast, so the message appears even when the
                            // data is missing or of another type. Any exception in this block,
                            // including one from a null view or null data, is caught and printed,
                            // and dealFailMessage is then skipped.
                            try {
                                getView().showToastMsg(response.getMessage());
                                OrderSuccessBean bean = (OrderSuccessBean) response.getData();
                                // dealFailMessage runs only when is_back equals 1; with is_back 0
                                // the user sees just the toast.
                                if (bean.is_back == 1) {
                                    getView().dealFailMessage();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    }
                }

                @Override
                public void onSuccess(OrderSuccessBean response) {
                    // If the bean's status is 20181222, this calls showRealName(20181222, message,
                    // modify_authname). Any other bean status goes to dealOrderSuccess with the
                    // whole bean.
                    if (getView() != null) {
                        if (response.status == 20181222) {
                            getView().showRealName(response.status, response.message, response.modify_authname);
                        } else {
                            getView().dealOrderSuccess(response);
                        }
                    }
                }
            });
        }
    }

    /***
     * 退款
     *
     * @param url
     * @param map
     */
    @Override
    public void doRefund(String url, HashMap<String, Object> map) {
        // Refund request; network errors appear as a toast rather than through loginFail.
        if (getModel() != null) {
            getModel().doRefund(url, map, new DFCallBack<BaseResponse>() {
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
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Every status and message reach refundResult, so the view decides between
                    // success and failure; true is returned for each.
                    if (getView() != null) {
                        getView().refundResult(response.getStatus(), response.getMessage());
                    }
                    return true;
                }

                @Override
                public void onSuccess(BaseResponse response) {

                }
            });
        }
    }

    /**
     * 匹配后，等待接号
     *
     * @param url
     * @param map
     */
    @Override
    public void getDescForRentStatus(String url, HashMap<String, Object> map) {
        // Same shape as doLoadDesc, with the same need for a present model and view. Status 1
        // sends getData() to renderDescForRentStatus, and other statuses go to loginFail.
        getModel().doOrderSubmit(url, map, new MyDFCallBack<BaseResponse<RentGoodsDetailbean>>() {
            @Override
            public void onError(ErrorResponese responese) {
                getView().loginFail(responese.toString());
            }

            @Override
            public void onFinish() {
                getView().cacleProcess();
            }

            @Override
            public void onStart(Request request) {
                getView().showProcess();
            }

            @Override
            public void onSuccess(BaseResponse<RentGoodsDetailbean> response) {
                if (response.getStatus() == 1) {
                    getView().renderDescForRentStatus(response.getData());
                } else {
                    getView().loginFail(response.getMessage());
                }
            }
        });
    }

    /***
     * 收藏不需要显示加载动画也不需要提示
     *
     * @param map
     * @param url
     */
    @Override
    public void doCollect(String url, HashMap<String, Object> map) {
        // getModel() is not null-checked here. No progress is shown: onStart and onFinish call
        // super and fetch the view without using it.
        getModel().collect(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().loginFail(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView();
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Logs toString() of every response at error level before the status is checked.
                Log.e("更新信息:", response.toString());
                // Status 1 calls collectResult with no data, and any other status shows the server
                // message as a toast.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().collectResult();
                    }
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                }

            }
        });
    }

    /**
     * 一键新号发号
     *
     * @param url
     * @param map
     */
    @Override
    public void getOneStepInfo(final HashMap<String, Object> map, String url) {
        // Takes the map before the url, the reverse order of the other methods in this class.
        if (getModel() != null) {
            getModel().getOneStepInfo(url, new DFCallBack<OneStepBean>() {

                // Error, start and finish callbacks are all empty, so a failed lookup leaves the
                // screen unchanged and shows no progress.
                @Override
                public void onError(ErrorResponese responese) {

                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onStart(Request request) {
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Only status 1 returns true, and other statuses return false without any
                    // message.
                    if (response.getStatus() == 1) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onSuccess(OneStepBean response) {
                    if (response != null) {
                        if (getView() != null) {
                            getView().replaceGoodData(response);
                        }
                    }
                }
            });
        }
    }


    /***
     * 实名验证提交
     *
     * @param map
     * @param url
     */
    @Override
    public void loadVerifyRealName(String url, HashMap<String, Object> map) {
        // The model's loadVerifyRealName takes the map before the url.
        if (getModel() != null) {
            getModel().loadVerifyRealName(map, url, new DFCallBack<Map<String, String>>() {
                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        getView().showToastMsg(responese.toString());
                    }
                }

                // onFinish calls hideLoading, while onStart calls showProcess and the other
                // methods close with cacleProcess.
                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                // The return values are the reverse of the other methods. Status 1 calls
                // verifyRealNameSuccess and returns false, while any other status returns true and
                // is treated as a failure in onSuccess.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().verifyRealNameSuccess();
                        }
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onSuccess(Map<String, String> response) {
                    if (getView() != null) {
                        // The body map must hold status and modify_authname as decimal integer
                        // strings, because Integer.parseInt throws NumberFormatException for null
                        // or text such as "1.0". For example, {status:"0", message:"m",
                        // modify_authname:"1"} gives verifyRealNameFail(0, "m", 1).
                        getView().verifyRealNameFail(Integer.parseInt(response.get("status")), response.get("message"), Integer.parseInt(response.get("modify_authname")));
                    }
                }
            });
        }

    }

    /**
     * 请求健康模式
     *
     * @param url
     * @param map
     */
    @Override
    public void requestHealthTimeAuth(String url, HashMap<String, Object> map) {
        // Health-mode request. parseStatus passes every status through, and onSuccess sorts them,
        // after returning early if the view is gone.
        if (getModel() != null) {
            getModel().doRequestHealthTimeAuth(url, map, new DFCallBack<BaseResponse>() {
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
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProcess();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    return true;
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    if (getView() == null) {
                        return;
                    }
                    // Statuses 1 and 0 both call showHealthTimeAuthResult with the code and
                    // message, so the view tells them apart by the code. Status 0 gives
                    // showHealthTimeAuthResult(0, message), while status 5 only shows a toast.
                    if (response.getStatus() == 1) {
                        getView().showHealthTimeAuthResult(response.getStatus(), response.getMessage());
                    } else if (response.getStatus() == 0) {
                        getView().showHealthTimeAuthResult(response.getStatus(), response.getMessage());
                    } else {
                        getView().showToastMsg(response.getMessage());
                    }
                }
            });
        }
    }

}
