/*
 * Sends two form posts, a price query and a purchase, and reports each result through the nested
 * listener. Both methods take the same path: copy the parameter map into OkHttpUtils.Param pairs,
 * post, and let the callback sort the reply by the status that JsonUtils.json2Message parses from
 * it. Status 1 goes to the method's own success callback. Any other parsed status sends the
 * server's message to onFailure. An unparseable reply or a transport error sends the fixed
 * fallback text.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyBuySmsModel {

    /**
     * Each branch of the two callbacks below calls exactly one method on this listener, so a
     * caller can treat any one of them as the end of its request.
     */
    public interface OndoRequestListener {
        void onMyAdServicePriceSuccess(Map<String, String> temp);

        void onFailure(String str, Exception e);

        void onMyAdServiceBuySuccess(String str);
    }

    public void doAdServicePriceResult(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean messageBean = JsonUtils.json2Message(response);
                // When json2Message returns null, both status tests are false and control reaches
                // the last branch, which reports the fallback text with a null exception.
                if (messageBean != null && messageBean.getStatus() == 1) {
                    // The price map comes from a second parse of the same response text, separate
                    // from the status bean read above.
                    Map<String, String> temp = JsonUtils.json2SmsPrice(response);
                    listener.onMyAdServicePriceSuccess(temp);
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
        // Parameters are added in the map's iteration order. An empty map posts no fields, and a
        // null map throws NullPointerException before any request is sent.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        // Execution continues right after this call, and the outcome arrives later through the
        // callback.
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
                    // A purchase gives the caller only the server's message text, not any parsed
                    // data.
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
