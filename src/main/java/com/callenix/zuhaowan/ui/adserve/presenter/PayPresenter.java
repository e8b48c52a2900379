/*
 * Connects a TopShelfBeansContract.View to a UserModel. Each of the four contract methods passes a
 * URL and a parameter map to one UserModel request, along with an anonymous DFCallBack that turns
 * the reply into view calls. createModel delegates to newModel, so a subclass can supply its own
 * UserModel. Every view call first checks getView() for null, except the fallback toast in
 * submitData, which uses a try/catch instead. Loading is shown in pairs: startLoading and
 * stopLoading for requestData, submitData and refreshData, and showLoading and hideLoading for
 * fetchData.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.TopShelfBeans;
import com.callenix.zuhaowan.ui.adserve.contract.TopShelfBeansContract;
import com.callenix.zuhaowan.ui.adserve.model.UserModel;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.internal.LinkedTreeMap;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The generic parameters fix the model and view types, yet each method still casts getModel() to
 * UserModel before calling it.
 */
public class PayPresenter extends BasePresenter<UserModel, TopShelfBeansContract.View> implements TopShelfBeansContract.Presenter {
    public PayPresenter(TopShelfBeansContract.View view) {
        super(view);
    }

    @Override
    protected UserModel createModel() {
        return newModel();
    }

    /**
     * Hook that createModel returns from. It builds a new UserModel on each call, so an override
     * changes the model given to BasePresenter.
     */
    protected UserModel newModel() {
        return new UserModel();
    }



    /**
     * Fetches a list of TopShelfBeans through requestUserInfo without checking getModel() for null
     * first, unlike fetchData and refreshData.
     */
    @Override
    public void requestData(String dataUrl,Map<String,Object> params) {
        ((UserModel) getModel()).requestUserInfo(dataUrl, params, new DFCallBack<List<TopShelfBeans>>() {
            @Override
            public void onSuccess(List<TopShelfBeans> datas) {
                showShelfList(datas);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    getView().startLoading();
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Only status 1 is accepted. Any other status shows the server message and returns
                // false.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null)
                        getView().showMessage(baseResponse.getMessage());
                    return false;
                }
                return true;
            }

            public void showShelfList(List<TopShelfBeans> datas) {
                // Logs the whole list at error level before the view null check, so the log line
                // is written even when the view is gone.
                Log.e("更新信息:",datas.toString());
                if (getView() != null)
                    getView().showShelfList(datas);
            }

            @Override
            public void onError(ErrorResponese response) {
                if (getView() != null)
                    getView().showMessage(response.getMessage());
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    getView().stopLoading();
            }
        });
    }

    /**
     * Sends data through requestUserStatus with a String result. Most of the work is in
     * parseStatus, which maps specific status values to different view actions.
     */
    @Override
    public void submitData(String submitUrl, Map<String, Object> parmas) {
        ((UserModel) getModel()).requestUserStatus(submitUrl, parmas, new DFCallBack<String>() {
            @Override
            public void onSuccess(String datas) {
                onTextResult(datas);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    getView().startLoading();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Non-1 statuses are matched by exact value. Every one of them ends in false
                // except 20181222, which returns true.
                if (response.getStatus() != 1) {
                    // Either of these two values asks the view to offer a retry and returns at
                    // once.
                    if (response.getStatus() == 2029 || response.getStatus() == 2030) {
                        if(getView() != null){
                            getView().showRetry();
                        }
                        return false;
                    } else if (response.getStatus() == 2031) {
                        if(getView() != null){
                            getView().showNotice();
                        }
                    } else if (response.getStatus() == 20181221) {
                        // Passes the status itself, the server message and a fixed third argument
                        // of 0 to showResult.
                        if (getView() != null)
                            getView().showResult(response.getStatus(), response.getMessage(), 0);
                    }else if(response.getStatus() == 20181222){
                        // This status returns true, as status 1 does, but without calling the view
                        // at all.
                        return true;
                    } else  if(response.getStatus() == 2019021101){
                        if(getView() != null){
                            getView().onBuySuccess();
                        }
                    }else if(response.getStatus() == 2019021102){
                        if(getView() != null){
                            getView().finishView();
                        }
                    }else if(response.getStatus() == 2019021103){
                        if(getView() != null){
                            // The data must be a Gson LinkedTreeMap whose pay_line entry is a
                            // number. Gson stores untyped JSON numbers as Double, so a reply with
                            // pay_line 12.5 leads to showBalance(12.5). A missing pay_line unboxes
                            // null and throws NullPointerException.
                            LinkedTreeMap dataMap = (LinkedTreeMap) response.getData();
                            double balance = (Double) dataMap.get("pay_line");
                            getView().showBalance(balance);
                        }
                    }
                    else {
                        // Unlisted statuses show the server message as a toast. An exception from
                        // the view is passed to ThrowableExtension.printStackTrace and not rethrown.
                        try {
                            getView().showToastMsg(response.getMessage());
                        }catch (Exception e){
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                    return false;
                }else if (response.getStatus() == 1) {
                    // Status 1 shows the server message through showError and then returns true.
                    if (getView() != null)
                        getView().showError(response.getMessage());
                }
                return true;
            }

            // Sends the successful string body to showError, the same view method that status 1
            // uses for its message.
            public void onTextResult(String str) {

                if (getView() != null)
                    getView().showError(str);
            }

            @Override
            public void onError(ErrorResponese response) {
                if (getView() != null)
                    getView().showMessage(response.getMessage());
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    getView().stopLoading();
            }
        });
    }

    @Override
    public void fetchData(String dataUrl, HashMap<String, Object> parmas) {
        // The request is skipped when there is no model. requestUserMap takes params before the
        // URL, the reverse of the other model calls here.
        if (getModel() != null)
            ((UserModel) getModel()).requestUserMap(parmas, dataUrl, new DFCallBack<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> datas) {
                    showResultDetail(datas);
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // The meaning is inverted here: status 1 shows the empty state and returns
                    // false, and every other status returns true.
                    if (response.getStatus() == 1) {
                        if (getView() != null)
                            getView().showEmptyState();
                        return false;
                    }
                    return true;
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null)
                        getView().showLoading();
                }

                public void showResultDetail(Map<String, String> datas) {
                    // status and modify_authname go through Integer.parseInt, so a missing or
                    // non-numeric value throws NumberFormatException. For example, status "3",
                    // message "ok" and modify_authname "1" give showResultDetail(3, "ok", 1).
                    if (getView() != null)
                        getView().showResultDetail(Integer.parseInt(datas.get("status")), datas.get("message"), Integer.parseInt(datas.get("modify_authname")));
                }

                @Override
                public void onFinish() {
                    if (getView() != null)
                        getView().hideLoading();
                }

                @Override
                public void onError(ErrorResponese response) {
                    // Shows response.toString() rather than getMessage(), so the toast text
                    // depends on how ErrorResponese renders itself.
                    if (getView() != null)
                        getView().showToastMsg(response.toString());
                }
            });
    }

    @Override
    public void refreshData(String pageUrl, Map<String, Object> parmas) {
        // Posts through postUserMoney. The balance is read inside parseStatus, not in onSuccess.
        if (getModel() != null)
            ((UserModel) getModel()).postUserMoney(pageUrl, parmas, new DFCallBack<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    onPosted(data);
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null)
                        getView().startLoading();
                }

                public void onPosted(BaseResponse datas) {

                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (response.getStatus() != 1) {
                        if (getView() != null)
                            getView().showToastMsg(response.getMessage());
                        return false;
                    }
                    if (response.getStatus() == 1 && getView() != null) {
                        // Takes the data as a string map and parses userMoney with Double.valueOf.
                        // A value of "8.50" gives showPrice(8.5). A non-numeric value throws
                        // NumberFormatException and a missing one throws NullPointerException.
                        Map<String, String> result = (Map<String, String>) response.getData();
                        double userMoney =Double.valueOf(result.get("userMoney")) ;
                        getView().showPrice(userMoney);
                    }
                    return true;

                }

                @Override
                public void onError(ErrorResponese response) {
                    if (getView() != null)
                        getView().showToastMsg(response.getMessage());
                }

                @Override
                public void onFinish() {
                    if (getView() != null)
                        getView().stopLoading();
                }
            });
    }
}
