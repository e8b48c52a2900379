/*
 * Sends lease-order requests and turns the JSON replies into calls on OndoRequestListener.
 * doOrderConfirmRequest posts to Api.POST_ORDER_ADD, parses the same reply into a LeaseOrderBean
 * on status 1, and routes statuses 2029 and 2030 to moneyNotEnough. doRechargeCheck posts to a URL
 * the caller supplies and only tells status 1 apart from the rest. In both methods, a transport
 * error or an unparseable reply reaches onFailure with "请求失败".
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 租赁数据请求处理
 */
public class OrderConfirmModel {

    /**
     * 订单确认请求
     *
     * @param params
     * @param listener
     */
    public void doOrderConfirmRequest(Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    // The response string is parsed twice: first as a MessageBean to read the
                    // status, then as a LeaseOrderBean. The bean is passed to the listener without
                    // a null check.
                    LeaseOrderBean bean = JsonUtils.json2OrderConfirm(response);
                    listener.onAppraiselistSuccess(bean);
                } else if (messageBean != null && (messageBean.getStatus() == 2029 || messageBean.getStatus() == 2030)) {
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
        // Each map entry becomes one form field, so keys cannot repeat. The field order follows
        // the iteration order of the map the caller passes.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_ORDER_ADD, doRegisterCallback, param);

    }

    /**
     * There is no 2029/2030 branch here, so those statuses go to onFailure with the server
     * message.
     */
    public void doRechargeCheck(String url, Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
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

        // The URL comes from the caller, unlike doOrderConfirmRequest, which always uses
        // Api.POST_ORDER_ADD.
        OkHttpUtils.post(url, doRegisterCallback, param);

    }

    /**
     * Shared by both requests, so an implementer must provide all four methods even when it only
     * issues one kind of request.
     */
    public interface OndoRequestListener {
        void onAppraiselistSuccess(LeaseOrderBean bean);

        void onRechargeCheckSuccess(String s);

        void moneyNotEnough(String msg);

        void onFailure(String message, Exception e);
    }

}
