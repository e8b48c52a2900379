/*
 * Makes the rental-renewal requests that share OndoRequestListener. doOrderReletLoad fetches
 * renewal data from Api.POST_ORDER_RELET and parses it into a ReletOrderBean. doOrderReletRequest
 * confirms the renewal at Api.POST_ORDER_RELETDO, and doRechargeCheck posts to a caller-given URL.
 * Status 1 means success. Statuses 2029 and 2030 go to moneyNotEnough only for the load and
 * confirm requests, other statuses pass the server message to onFailure, and a null parse or a
 * transport error gives "请求失败".
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.ReletOrderBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *订单续租数据请求
 */
public class OrderReletModel {

/**
 * 获取订单续租加载信息
 *
 * @param params
 * @param listener
 */
    public void doOrderReletLoad(Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    // The reply is parsed a second time into a ReletOrderBean, which is handed
                    // over without a null check.
                    ReletOrderBean orderReletBean = JsonUtils.json2OrderRelet(response);
                    listener.onOrderReletLoad(orderReletBean);
                }else if(messageBean != null && (messageBean.getStatus() == 2029||messageBean.getStatus()==2030)){
                    listener.moneyNotEnough(messageBean.getMessage());
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_ORDER_RELET, doRegisterCallback, param);

    }

    /**
     * 充值检查请求
     *
     * @param url
     * @param params
     * @param listener
     */
    public void doRechargeCheck(String url, Map<String, String> params, final OndoRequestListener listener) {
        // Unlike the other two requests, this one has no 2029/2030 branch, so those statuses reach
        // onFailure.
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                // On success only the server message string is returned; nothing else is parsed
                // from the reply.
                if (messageBean != null && messageBean.getStatus() == 1) {
                    listener.onRechargeCheckSuccess(messageBean.getMessage());
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);

    }

    /**
     * 确认订单续租
     * @param params
     * @param listener
     */
    public void doOrderReletRequest(Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    // A confirmed renewal returns only the server message, not a bean.
                    listener.onReletlistSuccess(messageBean.getMessage());
                }else if(messageBean != null && (messageBean.getStatus() == 2029||messageBean.getStatus()==2030)){
                    listener.moneyNotEnough(messageBean.getMessage());
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        // Same form-param conversion as the other methods, posted to the confirm endpoint.
        OkHttpUtils.post(Api.POST_ORDER_RELETDO, doRegisterCallback, param);

    }



    /**
     * A caller of any one request must implement all five methods, because every request in this
     * class takes this same listener.
     */
    public interface OndoRequestListener {
        void onOrderReletLoad(ReletOrderBean bean);

        void onReletlistSuccess(String message);

        void onRechargeCheckSuccess(String message);

        void onFailure(String message, Exception e);

        void moneyNotEnough(String msg);

    }
}
