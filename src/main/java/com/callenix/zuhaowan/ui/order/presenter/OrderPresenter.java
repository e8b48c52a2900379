/*
 * Sends order-related requests through an OrderSubmitModel and turns each reply into
 * OpenPayContract.View calls. Every method casts getModel() to OrderSubmitModel, which holds
 * because createModel delegates to createOrderModel. Each onSuccess tests getStatus() == 1 before
 * updating the view; loadPayInfo, reportOrder and loadImageList bracket the request with
 * showLoading in onStart and hideLoading in onFinish, while sendMessage shows no loading state.
 * loadImageList rebuilds a string list by parsing the printed form of the response data.
 */
package com.callenix.zuhaowan.ui.order.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.OpenNoPwdPayBean;
import com.callenix.zuhaowan.ui.order.contract.OpenPayContract;
import com.callenix.zuhaowan.ui.order.model.OrderSubmitModel;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderPresenter extends BasePresenter implements OpenPayContract.Presenter {
    @Override
    protected IBaseModel createModel() {
        // Returns the OrderSubmitModel built by createOrderModel, which the casts in every request
        // method depend on.
        return createOrderModel();
    }

    public OrderPresenter(OpenPayContract.View view) {
        super(view);
    }

    /**
     * Subclasses can override this to supply a different OrderSubmitModel; the return type keeps
     * the casts valid.
     */
    protected OrderSubmitModel createOrderModel() {
        return new OrderSubmitModel();
    }

    /**
     * Unlike the other three requests, this one goes through postReport and does not override
     * parseStatus, so the inherited behaviour applies.
     */
    @Override
    public void loadPayInfo(String postUrl, HashMap<String, Object> params) {
        ((OrderSubmitModel) getModel()).postReport(postUrl, params, new MyDFCallBack<BaseResponse<OpenNoPwdPayBean>>() {
            @Override
            public void onStart(Request request) {
                ((OpenPayContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((OpenPayContract.View) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<OpenNoPwdPayBean> data) {
                BaseResponse<OpenNoPwdPayBean> response = (BaseResponse<OpenNoPwdPayBean>) data;
                // Status 1 passes the payload to showPayInfo; any other status shows the server's
                // message through showError.
                if (response.getStatus() == 1) {
                    ((OpenPayContract.View) getView()).showPayInfo(response.getData());
                } else {
                    ((OpenPayContract.View) getView()).showError(response.getMessage());
                }
            }

            // Failures reported by the callback arrive as an ErrorResponese and are shown through
            // its toString().
            @Override
            public void onError(ErrorResponese responese) {
                ((OpenPayContract.View) getView()).showError(responese.toString());
            }
        });
    }

    //上报订单
    @Override
    public void reportOrder(HashMap<String, Object> mParams, String postUrl) {
        OrderSubmitModel orderSubmitModel = (OrderSubmitModel) getModel();
        // Uses submitReport, which takes the parameters before the URL, the same order as this
        // method.
        orderSubmitModel.submitReport(mParams, postUrl, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request request) {
                ((OpenPayContract.View) getView()).showLoading();
            }

            // Returns true for every response, leaving the status decision to onSuccess below.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onFinish() {
                ((OpenPayContract.View) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                BaseResponse<Object> baseResponse = (BaseResponse<Object>) data;
                Log.e("数据", baseResponse.toString());
                // On status 1 the view gets the fixed text 上报成功 through showMessage rather than
                // showSuccess; other statuses show the server's message as an error.
                if (baseResponse.getStatus() == 1) {
                    ((OpenPayContract.View) getView()).showMessage("上报成功");
                } else {
                    ((OpenPayContract.View) getView()).showError(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((OpenPayContract.View) getView()).showError(responese.toString());
            }
        });
    }


    //发送消息
    @Override
    public void sendMessage(HashMap<String, Object> params, String postUrl) {
        OrderSubmitModel orderSubmitModel = (OrderSubmitModel) getModel();
        // No onStart or onFinish override here, so sending a message shows and hides no loading
        // indicator.
        orderSubmitModel.submitReport(params, postUrl, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                BaseResponse<String> baseResponse = (BaseResponse<String>) data;
                // Only status 1 reaches the view, with the server's message passed to showSuccess;
                // other statuses produce no view call.
                if (baseResponse.getStatus() == 1) {
                    ((OpenPayContract.View) getView()).showSuccess(baseResponse.getMessage());
                }
            }

            // The body is empty, so a failed send leaves the view unchanged.
            @Override
            public void onError(ErrorResponese responese) {

            }
        });
    }

    //接收图文消息
    @Override
    public void loadImageList(HashMap<String, Object> params, String getImagesUrl) {
        OrderSubmitModel orderSubmitModel = (OrderSubmitModel) getModel();
        // Loads the image list through submitReport; the reply's data is read back from its
        // printed string form below.
        orderSubmitModel.submitReport(params, getImagesUrl, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request request) {
                ((OpenPayContract.View) getView()).showLoading();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onFinish() {
                ((OpenPayContract.View) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                BaseResponse<Object> baseResponse = (BaseResponse<Object>) data;
                Log.e("图文消息", String.valueOf(baseResponse.getData()));
                if (baseResponse.getStatus() == 1) {
                    try {
                        List<String> imgList = new ArrayList<>();
                        // If getData() returns null, toString throws a NullPointerException, which
                        // the catch below also absorbs.
                        String toStringImg = baseResponse.getData().toString();
                        // Example: data printing as "[a, b]" becomes "a, b" and splits into "a"
                        // and " b". Each item is trimmed before use, so the second becomes "b". A
                        // string shorter than two characters makes substring throw, which the catch
                        // below absorbs.
                        String numlist;
                        //去掉首尾括号后按逗号拆分
                        numlist = toStringImg.substring(1, toStringImg.length() - 1);
                        Log.e("图文消息", numlist);
                        // An empty printed list "[]" becomes "", and splitting that yields one
                        // empty element, so imgList then holds a single empty string rather than
                        // nothing.
                        String[] nums = numlist.split(",");
                        Log.e("图文消息", nums.toString());
                        for (int i = 0; i < nums.length; i++) {
                            imgList.add(nums[i].trim());
                        }
                        ((OpenPayContract.View) getView()).showImages(imgList);
                    } catch (Exception e) {
                        // Any failure while parsing prints the stack trace and skips showImages,
                        // with no error shown to the view.
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }

            // Request failures show the ErrorResponese's string form through showError.
            @Override
            public void onError(ErrorResponese responese) {
                ((OpenPayContract.View) getView()).showError(responese.toString());
            }
        });
    }
}
