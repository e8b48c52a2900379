/*
 * Posts an order complaint to Api.POST_ORDER_COMLAIN and reports the outcome through
 * OndoPosrListener. The caller's map becomes a list of form params, and the reply is parsed into a
 * MessageBean. Status 1 calls onSuccess with the server message, any other status passes the
 * server message to onFailure, and an unparseable reply or a transport error gives onFailure the
 * fixed text "请求失败".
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
 * 订单投诉数据请求处理model
 */
public class OrderComplainModel {

    /**
     * 订单投诉请求
     *
     * @param params
     * @param listener
     */
    public void doComplainRequest(Map<String, String> params, final OndoPosrListener listener) {
        OkHttpUtils.ResultCallback<String> doCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                // A null MessageBean means the reply could not be parsed and falls through to the
                // generic failure.
                if (messageBean != null && messageBean.getStatus() == 1) {
                    listener.onSuccess(messageBean.getMessage());
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The exception is passed along so the caller can inspect it, while the message
                // stays generic.
                listener.onFailure("请求失败", e);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(Api.POST_ORDER_COMLAIN, doCallback, param);

    }

    public interface OndoPosrListener {

        void onSuccess(String message);

        void onFailure(String message, Exception e);

    }

}
