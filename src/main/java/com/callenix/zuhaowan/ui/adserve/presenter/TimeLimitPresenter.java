/*
 * Presenter for the time-limit screen. Each public method sends one UserModel request and routes
 * the hooks of an anonymous DFCallBack into TimeLimitContract.View calls. requestData loads a
 * TimeLimitBean, submitData maps the response's status code to one of several view reactions,
 * fetchData reports a result map through showResult, and refreshData shows the user's balance. The
 * model is built by createModel through newModel, and every request casts getModel() back to
 * UserModel.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.TimeLimitBean;
import com.callenix.zuhaowan.ui.adserve.contract.TimeLimitContract;
import com.callenix.zuhaowan.ui.adserve.model.UserModel;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.internal.LinkedTreeMap;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class TimeLimitPresenter extends BasePresenter implements TimeLimitContract.Presenter {


    /**
     * Passes the view to BasePresenter; every hook later reads it back through getView() and casts
     * it to TimeLimitContract.View.
     */
    public TimeLimitPresenter(TimeLimitContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    /**
     * Overridable factory; its result must be a UserModel, because each request casts getModel()
     * to UserModel.
     */
    protected UserModel newModel() {
        return new UserModel();
    }

    /**
     * Loads time-limit info through requestUserInfo, with the callback typed to TimeLimitBean so
     * onSuccess gets the parsed bean.
     */
    @Override
    public void requestData(String url, Map<String, Object> params) {
        ((UserModel) getModel()).requestUserInfo(url, params, new DFCallBack<TimeLimitBean>() {

            @Override
            public void onSuccess(TimeLimitBean o) {
                handleTimeLimit(o);
            }

            @Override
            public void onStart(Request request) {
                ((TimeLimitContract.View) getView()).startLoading();
            }

            // Status 1 returns true; any other status shows the server message and returns false.
            @Override
            public boolean parseStatus(BaseResponse resp) {
                if (resp.getStatus() == 1) {
                    return true;
                }
                if (getView() != null) {
                    ((TimeLimitContract.View) getView()).showMessage(resp.getMessage());
                }
                return false;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((TimeLimitContract.View) getView()).stopLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((TimeLimitContract.View) getView()).showMessage(responese.getMessage());
                }
            }
        });
    }

    /**
     * Submits through requestUserStatus with a callback typed to Object, so handleUpdate only
     * relies on the toString() of whatever the model delivers.
     */
    @Override
    public void submitData(String url, Map<String, Object> params) {
        ((UserModel) getModel()).requestUserStatus(url, params, new DFCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                handleUpdate(o);
            }

            @Override
            public void onStart(Request request) {
                ((TimeLimitContract.View) getView()).startLoading();
            }

            // Status 1 shows the message through showError and returns true. 20181222 returns true
            // with no view call, and every other status takes one branch below and returns false.
            @Override
            public boolean parseStatus(BaseResponse resp) {
                if (resp.getStatus() == 1) {
                    if (resp.getStatus() == 1) {
                        ((TimeLimitContract.View) getView()).showError(resp.getMessage());
                    }
                    return true;
                }

                // 2029 and 2030 share one branch, and both show the empty state.
                if (resp.getStatus() == 2029 || resp.getStatus() == 2030) {
                    if (getView() != null) {
                        ((TimeLimitContract.View) getView()).showEmptyState();
                    }
                } else if (resp.getStatus() == 2031) {
                    // Here 2031 asks the view to show a retry.
                    if (getView() != null) {
                        ((TimeLimitContract.View) getView()).showRetry();
                    }
                } else if (resp.getStatus() == 20181221) {
                    ((TimeLimitContract.View) getView()).showResultDetail(resp.getStatus(), resp.getMessage(), 0);
                } else if (resp.getStatus() == 20181222) {
                    // Apart from 1, this is the only status that returns true.
                    return true;
                } else if (resp.getStatus() == 2019021101) {
                    if (getView() != null) {
                        ((TimeLimitContract.View) getView()).showNotice();
                    }
                } else if (resp.getStatus() == 2019021102) {
                    // 2019021102 closes the view through finishView.
                    if (getView() != null) {
                        ((TimeLimitContract.View) getView()).finishView();
                    }
                } else if (resp.getStatus() == 2019021103) {
                    if (getView() != null) {
                        // The data is read as a Gson LinkedTreeMap and its pay_line entry is
                        // unboxed to double. Gson's default map parsing turns JSON numbers into
                        // Double, so pay_line has to arrive as a number.
                        Object priceobject = ((LinkedTreeMap) (resp.getData())).get("pay_line");
                        double price = (double) priceobject;
                        ((TimeLimitContract.View) getView()).showBalance(price);
                    }
                } else {
                    // Unmatched statuses are shown as a toast; an exception from the view call is
                    // caught, its stack trace printed, and false is returned afterwards.
                    try {
                        ((TimeLimitContract.View) getView()).showToastMsg(resp.getMessage());
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                return false;
            }

            // Logs the result's text at error level, then shows that same text through showError.
            private void handleUpdate(Object o) {
                Log.e("更新信息:", o.toString());
                if (getView() != null) {
                    ((TimeLimitContract.View) getView()).showError(o.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((TimeLimitContract.View) getView()).stopLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((TimeLimitContract.View) getView()).showMessage(responese.getMessage());
                }
            }
        });
    }

    /**
     * Runs only when a model exists; requestUserMap takes the map before the url.
     */
    @Override
    public void fetchData(String url, HashMap<String, Object> maps) {
        if (getModel() != null) {
            UserModel mModel = (UserModel) getModel();
            mModel.requestUserMap(maps, url, new DFCallBack<Map<String, String>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((TimeLimitContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onSuccess(Map<String, String> resultMap) {
                    handleResult(resultMap);
                }

                @Override
                public boolean parseStatus(BaseResponse resp) {
                    // Status 1 calls onBuySuccess and returns false; any other status returns true
                    // without a view call.
                    if (resp.getStatus() == 1) {
                        if (getView() != null) {
                            ((TimeLimitContract.View) getView()).onBuySuccess();
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((TimeLimitContract.View) getView()).hideLoading();
                    }
                }

                // Reads status, message and modify_authname from the map; the two numeric keys go
                // through Integer.parseInt, so "0" becomes 0, and a missing key or non-numeric
                // value throws NumberFormatException.
                private void handleResult(Map<String, String> resultMap) {
                    if (getView() != null) {
                        ((TimeLimitContract.View) getView()).showResult(Integer.parseInt(resultMap.get("status")), resultMap.get("message"), Integer.parseInt(resultMap.get("modify_authname")));
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Shows the error object's toString() as the toast text.
                    if (getView() != null) {
                        ((TimeLimitContract.View) getView()).showToastMsg(responese.toString());
                    }
                }
            });
        }
    }

    //处理限时信息
    private void handleTimeLimit(TimeLimitBean o) {
        // Logs the bean before passing it to the view, and skips the view call when no view is
        // attached.
        Log.e("更新信息:", o.toString());
        if (getView() != null)
            ((TimeLimitContract.View) getView()).showTimeLimitInfo(o);
    }


    /**
     * Fetches the user's balance through postUserMoney when a model exists, showing it from
     * parseStatus.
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
                        ((TimeLimitContract.View) getView()).startLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse resp) {
                    // A status other than 1 is shown as a toast and returns false.
                    if (resp.getStatus() != 1) {
                        if (getView() != null) {
                            ((TimeLimitContract.View) getView()).showToastMsg(resp.getMessage());
                        }
                        return false;
                    } else if (resp.getStatus() == 1) {
                        if (getView() != null) {
                            // The data must be a Map with a String userMoney value; Double.valueOf
                            // turns "8" into 8.0, and non-numeric text throws
                            // NumberFormatException.
                            Map map = (Map) resp.getData();
                            double money = Double.valueOf((String) map.get("userMoney"));
                            ((TimeLimitContract.View) getView()).showPrice(money);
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
                        ((TimeLimitContract.View) getView()).showToastMsg(responese.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((TimeLimitContract.View) getView()).stopLoading();
                    }
                }
            });
        }
    }
}
