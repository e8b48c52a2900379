/*
 * Fetches a price table for time-limited shelving and sends a purchase, reporting through the
 * nested listener. Each method copies its parameter map into OkHttpUtils.Param pairs and posts it.
 * The callback then parses the reply with JsonUtils.json2Message and branches on its status.
 * Status 1 means success. Any other parsed status passes the server message to onFailure. A null
 * parse or a transport exception yields the fixed fallback text.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.TimeLimitShelfTypeBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyBuyTimeLimitShelfModel {

    /**
     * Its failure callback is shared by both requests, so the message alone does not tell the
     * caller which request failed.
     */
    public interface OndoRequestListener {
        void onMyAdServicePriceSuccess(Map<String, Map<String, TimeLimitShelfTypeBean>> temp);

        void onFailure(String str, Exception e);

        void onMyAdServiceBuySuccess(String str);
    }

    public void doAdServicePriceResult(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                // A null bean, for example from a reply that does not parse, skips both status
                // branches and falls through to the fallback.
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    // The result is a two-level map: each outer key maps to an inner map whose
                    // keys lead to TimeLimitShelfTypeBean entries. It is parsed again from the raw
                    // response.
                    Map<String, Map<String, TimeLimitShelfTypeBean>> temp = JsonUtils.json2ShelvesLimittimePticeResult(response);
                    listener.onMyAdServicePriceSuccess(temp);
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    // A null exception here means the reply arrived but could not be read, unlike
                    // the onFailure below, which passes the transport exception on.
                    listener.onFailure("请求失败", null);
                }

            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };
        // The params are added in map iteration order. An empty map gives an empty form body.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        // Execution continues right after this call, and results come only through the callback.
        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    public void doAdServiceBuyResult(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    JsonUtils.json2Message(response);
                    // A purchase reports the server's message text as its success value.
                    String temp = messageBean.getMessage();
                    listener.onMyAdServiceBuySuccess(temp);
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
}
