/*
 * Submits an order evaluation to Api.POST_APPRAISE and reports through OndoRequestListener. The
 * caller's map is turned into form params, and the reply is read as a MessageBean. Status 1 calls
 * onEvaluateSuccess with the server message, another status sends that message to onFailure, and a
 * null parse or a transport error sends the fixed "请求失败".
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * 订单评价数据请求处理model
 */
public class OrderEvaluateModel {

    /**
     * 订单评价请求
     *
     * @param params
     * @param listener
     */
    public void doOrderEvaluateRequest(Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                // Only status 1 counts as success; for example, status 0 with a message goes to
                // onFailure carrying that message.
                if (messageBean != null && messageBean.getStatus() == 1) {
                    listener.onEvaluateSuccess(messageBean.getMessage());
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The exception is forwarded as the second argument, while the first stays
                // generic.
                listener.onFailure("请求失败", e);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_APPRAISE, doRegisterCallback, param);

    }

    public interface OndoRequestListener {

        void onEvaluateSuccess(String message);

        void onFailure(String message, Exception e);

    }

}
