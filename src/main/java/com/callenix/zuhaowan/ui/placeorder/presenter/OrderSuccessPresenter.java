/*
 * Drives the order success screen. submitOrder posts an order through OrderSuccessModel, and
 * loadOrderInfo fetches order details with a GET; each wraps its response in a DFCallBack. The
 * callbacks read the response status and choose between a toast, an authentication prompt, a
 * status-error display and the success view, and they open and close a wait dialog around the
 * request. Every call into the view first checks getView() for null, so a detached screen gets no
 * calls.
 */
package com.callenix.zuhaowan.ui.placeorder.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.ui.placeorder.contract.OrderSuccessContract;
import com.callenix.zuhaowan.ui.placeorder.model.OrderSuccessModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class OrderSuccessPresenter extends BasePresenter implements  OrderSuccessContract.Presenter{

    /**
     * Routes model creation through createOrderSuccessModel, so the casts to OrderSuccessModel in
     * both request methods hold.
     */
    @Override
    protected IBaseModel createModel() {
        return createOrderSuccessModel();
    }

    public OrderSuccessPresenter(OrderSuccessContract.View view2){
        super(view2);
    }

    /**
     * A subclass may override this to supply another OrderSuccessModel; the declared return type
     * keeps the casts below valid.
     */
    protected OrderSuccessModel createOrderSuccessModel(){
        return new OrderSuccessModel();
    }


    @Override
    public void submitOrder(String url, HashMap<String, Object> params) {
        ((OrderSuccessModel) getModel()).postOrder(url, params, new DFCallBack<OrderSuccessBean>() {
            @Override
            public void onSuccess(OrderSuccessBean data) {
                OrderSuccessBean orderSuccessBean= (OrderSuccessBean) data;
                handleOrderSuccess(orderSuccessBean);
            }

            // The wait dialog opened here is closed in onFinish with dismissWaitDialog.
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((OrderSuccessContract.View) getView()).showWaitDialog();
                }
            }

            // Returns whether the response goes on. Status 1 returns true, and so does 20181222,
            // which handleOrderSuccess then shows. Status 20181221 shows a status error with
            // modify_authname 0 and returns false without a toast. Status 2031 shows the
            // authentication prompt and then, like 2029, 2030 and every other code, toasts the
            // message and returns false.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                boolean proceed = true;
                if (baseResponse.getStatus() != 1) {
                    if (baseResponse.getStatus() != 2029 && baseResponse.getStatus() != 2030) {
                        if (baseResponse.getStatus() == 2031) {
                            if (getView() != null) {
                                ((OrderSuccessContract.View) getView()).showAuthRequired();
                            }
                        } else {
                            if (baseResponse.getStatus() == 20181221) {
                                if (getView() != null) {
                                    ((OrderSuccessContract.View) getView()).showStatusError(baseResponse.getStatus(), baseResponse.getMessage(), 0);
                                }
                                return false;
                            }
                            if (baseResponse.getStatus() == 20181222) {
                                // handled in onSuccess
                                return proceed;
                            }
                        }
                    }
                    if (getView() != null) {
                        ((OrderSuccessContract.View) getView()).showToastMsg(baseResponse.getMessage());
                    }
                    proceed = false;
                }
                return proceed;
            }

            // Status 20181222 passes parseStatus and reaches this method, where it is shown as a
            // status error carrying the bean's modify_authname; any other status shows the success
            // screen.
            private void handleOrderSuccess(OrderSuccessBean orderSuccessBean) {
                if (getView() != null) {
                    if(orderSuccessBean.status==20181222){
                        ((OrderSuccessContract.View) getView()).showStatusError(orderSuccessBean.status,orderSuccessBean.message,orderSuccessBean.modify_authname);
                    }else{
                        ((OrderSuccessContract.View) getView()).showOrderSuccess(orderSuccessBean);
                    }
                }
            }

            // Errors reported through onError show their message via showError, while status
            // rejections in parseStatus use a toast.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    ((OrderSuccessContract.View) getView()).showError(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((OrderSuccessContract.View) getView()).dismissWaitDialog();
                }
            }
        });
    }

    /**
     * 获取订单信息
     * @param url
     * @param params
     */
    @Override
    public void loadOrderInfo(String url, HashMap<String, Object> params) {
        // No request is made when getModel() returns null, and in that case the view receives no
        // callback at all.
        if (getModel() != null) {
            ((OrderSuccessModel) getModel()).getOrderInfo(params, url, new DFCallBack<Map<String, String>>() {

                @Override
                public void onSuccess(Map<String, String> data) {
                    Map<String, String> map = (Map<String, String>) data;
                    handleOrderInfo(map);
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((OrderSuccessContract.View) getView()).showWaitDialog();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((OrderSuccessContract.View) getView()).hideLoading();
                    }
                }

                // Toasts errorResponese.toString() rather than its message.
                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        ((OrderSuccessContract.View) getView()).showToastMsg(errorResponese.toString());
                    }
                }

                // The status test is the reverse of submitOrder's. Status 1 shows the order info
                // view and returns false. Any other status returns true and, as with 20181222 in
                // submitOrder, is left to onSuccess and handleOrderInfo.
                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    boolean proceed = true;
                    if (baseResponse.getStatus() == 1) {
                        //成功显示成功界面
                        if (getView() != null) {
                            ((OrderSuccessContract.View) getView()).showOrderInfo();
                        }
                        proceed = false;
                    }
                    return proceed;
                }


                /**
                 * 处理订单信息详情,
                 * @param map
                 */
                private void handleOrderInfo(Map<String, String> map) {
                    // When status or modify_authname is absent or not numeric, only the message
                    // is shown as a toast.
                    if (getView() != null){
                        // Both numbers are parsed before the view is called. For example, status
                        // "20181222" with modify_authname "1" gives
                        // showModifyAuthNameError(20181222, message, 1), while a parse failure in
                        // either value skips that call.
                        try {
                            ((OrderSuccessContract.View) getView()).showModifyAuthNameError(Integer.parseInt(map.get("status")), map.get("message"),Integer.parseInt(map.get("modify_authname")));
                        } catch (NumberFormatException e) {
                            ((OrderSuccessContract.View) getView()).showToastMsg(map.get("message"));
                        }
                    }
                }
            });
        }
    }
}
