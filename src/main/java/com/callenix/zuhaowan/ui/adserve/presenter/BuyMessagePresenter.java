/*
 * Presenter for the message-buy screen. Each of its four public methods hands a URL and parameters
 * to one UserModel request, along with an anonymous DFCallBack. That callback's hooks (onStart,
 * parseStatus, onSuccess, onFinish, onError) turn the response into calls on a
 * MessageBuyContract.View2. The model comes from createModel, which delegates to newModel, and
 * every request casts getModel() back to UserModel. Most hooks check getView() for null before any
 * view call, so a response that arrives with no view attached shows nothing.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.MessageBuyBean;
import com.callenix.zuhaowan.ui.adserve.contract.MessageBuyContract;
import com.callenix.zuhaowan.ui.adserve.model.UserModel;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.internal.LinkedTreeMap;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class BuyMessagePresenter extends BasePresenter implements MessageBuyContract.Presenter2 {


    /**
     * Passes the view to BasePresenter; the callbacks later fetch it back through getView() and
     * cast it to View2.
     */
    public BuyMessagePresenter(MessageBuyContract.View2 view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    /**
     * Overridable factory for the model; whatever it returns must be a UserModel, because each
     * request casts getModel() to UserModel before calling it.
     */
    protected UserModel newModel() {
        return new UserModel();
    }

    /**
     * Loads message-buy info through requestUserInfo; the callback is typed to MessageBuyBean, so
     * onSuccess receives the parsed bean and forwards it to handleMessageBuy.
     */
    @Override
    public void requestData(String url, Map<String, Object> params) {
        ((UserModel) getModel()).requestUserInfo(url, params, new DFCallBack<MessageBuyBean>() {

            @Override
            public void onSuccess(MessageBuyBean o) {
                handleMessageBuy(o);
            }

            // Starts the loading indicator; onFinish below stops it, so the two calls bracket the
            // request.
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((MessageBuyContract.View2) getView()).startLoading();
                }
            }

            // Status 1 returns true with no view call; any other status shows the server message
            // through showMessage and returns false.
            @Override
            public boolean parseStatus(BaseResponse resp) {
                if (resp.getStatus() == 1) {
                    return true;
                }
                if (getView() != null) {
                    ((MessageBuyContract.View2) getView()).showMessage(resp.getMessage());
                }
                return false;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((MessageBuyContract.View2) getView()).stopLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((MessageBuyContract.View2) getView()).showMessage(responese.getMessage());
                }
            }
        });
    }

    /**
     * Submits through requestUserStatus; unlike requestData, parseStatus here maps several
     * specific status codes to different view calls.
     */
    @Override
    public void submitData(String url, Map<String, Object> params) {
        ((UserModel) getModel()).requestUserStatus(url, params, new DFCallBack<BaseResponse<Object>>() {

            @Override
            public void onSuccess(BaseResponse<Object> o) {
                handleUpdate((BaseResponse) o);
            }

            @Override
            public void onStart(Request request) {
                ((MessageBuyContract.View2) getView()).startLoading();
            }

            // Status 1 shows the server message through showError and returns true. Every other
            // status picks one of the branches below and returns false, apart from 20181222. For
            // example, 2031 shows the message as a toast and returns false.
            @Override
            public boolean parseStatus(BaseResponse resp) {
                if (resp.getStatus() == 1) {

                    if (resp.getStatus() == 1 && getView() != null) {
                        ((MessageBuyContract.View2) getView()).showError(resp.getMessage());
                    }

                    return true;
                }

                // 2029 and 2030 share one branch, and both show the empty state.
                if (resp.getStatus() == 2029 || resp.getStatus() == 2030) {
                    if (getView() != null) {
                        ((MessageBuyContract.View2) getView()).showEmptyState();
                    }
                } else if (resp.getStatus() == 2031) {
                    if (getView() != null) {
                        ((MessageBuyContract.View2) getView()).showToastMsg(resp.getMessage());
                    }
                } else if (resp.getStatus() == 20181221) {
                    // The status code and message go to showResultDetail with a fixed third
                    // argument of 0.
                    if (getView() != null) {
                        ((MessageBuyContract.View2) getView()).showResultDetail(resp.getStatus(), resp.getMessage(), 0);
                    }
                } else if (resp.getStatus() == 20181222) {
                    // Apart from 1, this is the only status that returns true, and it makes no
                    // view call.
                    return true;
                } else if (resp.getStatus() == 2019021101) {
                    if (getView() != null) {
                        ((MessageBuyContract.View2) getView()).showNotice();
                    }
                } else if (resp.getStatus() == 2019021102) {
                    if (getView() != null) {
                        ((MessageBuyContract.View2) getView()).showRetry();
                    }
                } else if (resp.getStatus() == 2019021103) {
                    if (getView() != null) {
                        // The data is read as a Gson LinkedTreeMap and its pay_line entry is
                        // unboxed to double. With Gson's default map parsing, a JSON number
                        // becomes a Double, so pay_line must arrive as a number for the cast to
                        // hold.
                        Object priceobject = ((LinkedTreeMap) (resp.getData())).get("pay_line");
                        double price = (double) priceobject;
                        ((MessageBuyContract.View2) getView()).showBalance(price);
                    }
                } else {
                    // Any status not matched above lands here and is shown as a toast; an
                    // exception from the view call is caught and its stack trace printed, and
                    // false is still returned.
                    try {
                        ((MessageBuyContract.View2) getView()).showToastMsg(resp.getMessage());
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                return false;
            }

            // Logs the whole response at error level, then shows its message through showError.
            private void handleUpdate(BaseResponse response) {
                Log.e("更新信息:", response.toString());
                if (getView() != null) {
                    ((MessageBuyContract.View2) getView()).showError(response.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((MessageBuyContract.View2) getView()).stopLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((MessageBuyContract.View2) getView()).showMessage(responese.getMessage());
                }
            }
        });
    }

    /**
     * Runs only when a model exists; requestUserMap takes params before url, the reverse of the
     * other model calls here.
     */
    @Override
    public void checkAuthStatus(String url, HashMap<String, Object> params) {
        if (getModel() != null) {
            UserModel mModel = (UserModel) getModel();
            mModel.requestUserMap(params, url, new DFCallBack<Map<String, String>>() {
                @Override
                public void onStart(Request request) {
                    if (BuyMessagePresenter.this.getView() != null) {
                        ((MessageBuyContract.View2) BuyMessagePresenter.this.getView()).showLoading();
                    }
                }

                @Override
                public void onSuccess(Map<String, String> resultMap) {
                    handleResult(resultMap);
                }

                @Override
                public boolean parseStatus(BaseResponse resp) {
                    // Reversed compared with the other callbacks: status 1 calls onBuySuccess and
                    // returns false, while any other status returns true with no view call.
                    if (resp.getStatus() == 1) {
                        if (BuyMessagePresenter.this.getView() != null) {
                            ((MessageBuyContract.View2) BuyMessagePresenter.this.getView()).onBuySuccess();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onFinish() {
                    if (BuyMessagePresenter.this.getView() != null) {
                        ((MessageBuyContract.View2) BuyMessagePresenter.this.getView()).hideLoading();
                    }
                }

                private void handleResult(Map<String, String> resultMap) {
                    // Expects the map to hold the keys status, message and modify_authname. Status
                    // and modify_authname go through Integer.parseInt, so "1" becomes 1, while a
                    // missing key or non-numeric text throws NumberFormatException.
                    if (BuyMessagePresenter.this.getView() != null) {
                        ((MessageBuyContract.View2) BuyMessagePresenter.this.getView()).showResult(Integer.parseInt(resultMap.get("status")), resultMap.get("message"), Integer.parseInt(resultMap.get("modify_authname")));
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Shows the error object's toString() rather than its getMessage(), unlike the
                    // onError hooks in the other methods.
                    if (BuyMessagePresenter.this.getView() != null) {
                        ((MessageBuyContract.View2) BuyMessagePresenter.this.getView()).showToastMsg(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Posts to postUserMoney when a model exists; the balance is shown from parseStatus itself.
     */
    @Override
    public void refreshData(String url, Map<String, Object> params) {

        if (getModel() != null) {
            ((UserModel) getModel()).postUserMoney(url, params, new DFCallBack<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> o) {
                    handleRefresh((BaseResponse) o);
                }


                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((MessageBuyContract.View2) getView()).startLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse resp) {
                    // Any status other than 1 shows the server message as a toast and returns
                    // false.
                    if (resp.getStatus() != 1) {
                        if (getView() != null) {
                            ((MessageBuyContract.View2) getView()).showToastMsg(resp.getMessage());
                        }
                        return false;
                    } else if (resp.getStatus() == 1) {
                        if (getView() != null) {
                            // The data is read as a Map whose userMoney value must be a String;
                            // Double.valueOf parses it, so "12.50" gives 12.5, and non-numeric
                            // text throws NumberFormatException.
                            Map map = (Map) resp.getData();
                            double money = Double.valueOf((String) map.get("userMoney"));
                            ((MessageBuyContract.View2) getView()).showPrice(money);
                        }
                        return true;
                    }
                    return true;
                }

                private void handleRefresh(BaseResponse o) {

                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((MessageBuyContract.View2) getView()).showToastMsg(responese.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((MessageBuyContract.View2) getView()).stopLoading();
                    }
                }
            });
        }
    }

    //处理消息购买信息
    private void handleMessageBuy(MessageBuyBean o) {
        // Hands the bean to the view unchanged, and does nothing when no view is attached.
        if (getView() != null)
            ((MessageBuyContract.View2) getView()).showMessageBuyInfo(o);
    }

}
