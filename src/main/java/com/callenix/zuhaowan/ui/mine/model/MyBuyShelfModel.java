/*
 * Runs two requests against URLs the caller supplies and reports both to one listener. The price
 * request returns the reply's data field as text, and the buy request returns the reply's message
 * text. Each reply is decoded as a MessageBean first. Status 1 leads to the matching success
 * method, another status passes the server message to onFailure, and an undecodable reply or a
 * transport error gives the fixed failure text.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyBuyShelfModel {

    public interface OndoRequestListener {
        void onMyAdServicePriceSuccess(String data);
        void onMyAdServiceBuySuccess(String str);
        void onFailure(String error, Exception e);
    }

    /**
     * The value is extracted from the full reply with json2Data rather than read from the
     * MessageBean, which is used only for the status check.
     */
    public void doAdServicePriceResult(String url, final Map<String,String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean mb = JsonUtils.json2Message(response);
                if (mb == null || mb.getStatus() != 1) {
                    if (mb != null &&  mb.getStatus() != 1){
                        listener.onFailure(mb.getMessage(), null);
                    } else {
                        listener.onFailure("请求失败", null);
                    }
                    return;
                } else {
                    String temp = JsonUtils.json2Data(response);
                    listener.onMyAdServicePriceSuccess(temp);
                }
            }
            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };
        // Entries of params are copied one by one into Param pairs in the map's iteration order;
        // an empty map yields an empty parameter list.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    /**
     * On success the listener receives the message of the MessageBean decoded at the top of the
     * callback, not a data field.
     */
    public void doAdServiceBuyResult(String url, final Map<String,String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean mb = JsonUtils.json2Message(response);
                // As in the price request, a null decode gives the fixed failure text, while a
                // decoded status other than 1 forwards the server's own message.
                if (mb == null || mb.getStatus() != 1) {
                    if (mb != null &&  mb.getStatus() != 1){
                        listener.onFailure(mb.getMessage(), null);
                    } else {
                        listener.onFailure("请求失败", null);
                    }
                    return;
                } else {
                    JsonUtils.json2Message(response);
                    String temp = mb.getMessage();
                    listener.onMyAdServiceBuySuccess(temp);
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
