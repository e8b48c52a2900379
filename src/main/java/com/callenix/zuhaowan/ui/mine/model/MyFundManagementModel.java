/*
 * Loads fund management data and runs a recharge check, each as a form post parsed through
 * JsonUtils.json2Message. The management request treats only status 1 as success and passes on a
 * two-level string map. The recharge check treats every non-zero status as success and passes the
 * reply's data field as text. In both, a null parse or a network exception yields the fixed
 * fallback text, and the two share one onFailure.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFundManagementModel {

    public interface OndoRequestListener {
        void onMyFundManagementSuccess(Map<String, Map<String, String>> temp);

        void onFailure(String str, Exception e);

        /**
         * Receives the reply's data turned into a string, not the message text that the other
         * success callbacks receive.
         */
        void onRechargeCheckSuccess(String code);
    }

    public void doFundManagementResult(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    // The outer keys map to inner string maps, parsed from the same response a
                    // second time.
                    Map<String, Map<String, String>> map = JsonUtils.json2MyFundManagementResult(response);
                    listener.onMyFundManagementSuccess(map);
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

    public void doRechargeCheck(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean messageBean = JsonUtils.json2Message(response);
                // This test is wider than status == 1: a status of 2 or -1 also counts as success
                // here, and only 0 is reported as the server's failure message.
                if (messageBean != null && messageBean.getStatus() != 0) {
                    // String concatenation turns whatever getData returns into text. For a null
                    // reference, that text is "null".
                    listener.onRechargeCheckSuccess("" + messageBean.getData());
                } else if (messageBean != null && messageBean.getStatus() == 0) {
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
        // Params are added in map iteration order. A null map throws before any request goes out.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }

}
