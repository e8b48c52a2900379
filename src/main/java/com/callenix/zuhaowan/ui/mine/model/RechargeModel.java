/*
 * Drives a recharge flow through three POST requests that share one OndoRequestListener.
 * doRechargeUrl returns a string map from JsonUtils.json2Recharge, doRechargeNativePayUrl returns
 * the data field as a pay string, and doRechargeResult returns a string map from
 * JsonUtils.json2RechargeResult. Each request logs the raw reply, reads the status envelope and,
 * on status 1, calls its own success method; another status forwards the server message, and a
 * null envelope or a transport exception gives a fixed fallback message. The class holds no state,
 * so the calls are independent and their order is left to the caller.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeModel {

    /**
     * The listener's onRechargeUrlSuccess receives the map built from the whole reply.
     */
    public void doRechargeUrl(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response",response);
                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    // The map is parsed from the full response string, not only the data field.
                    Map<String,String> result = JsonUtils.json2Recharge(response);
                    listener.onRechargeUrlSuccess(result);
                } else if (mb != null && mb.getStatus() != 1) {
                    listener.onFailure(mb.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                listener.onFailure("请求失败", exception);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);
    }


    /**
     * Success is reported through onRechargeNativePayUrlSuccess, with the pay string taken from
     * the reply's data field.
     */
    public void doRechargeNativePayUrl(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response",response);
                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    // The data field is passed on as an unparsed string, so interpreting it is
                    // left to the listener.
                    String paystr = JsonUtils.json2Data(response);
                    listener.onRechargeNativePayUrlSuccess(paystr);
                } else if (mb != null && mb.getStatus() != 1) {
                    listener.onFailure(mb.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                listener.onFailure("请求失败", exception);
            }
        };

        // All three requests build their form fields the same way, one Param per map entry.
        List<OkHttpUtils.Param> param = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);
    }


    /**
     * This request checks the recharge outcome and reports it through onRechargeResultSuccess as a
     * string map.
     */
    public void doRechargeResult(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response",response);
                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    // Parsed only after status 1, so a rejected check reaches onFailure instead of
                    // producing an empty map.
                    Map<String,String> result = JsonUtils.json2RechargeResult(response);
                    listener.onRechargeResultSuccess(result);
                } else if (mb != null && mb.getStatus() != 1) {
                    listener.onFailure(mb.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                listener.onFailure("请求失败", exception);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    /**
     * Each success method pairs with one request. onFailure is shared, and its exception is
     * non-null only for transport failures.
     */
    public interface OndoRequestListener {
        void onRechargeUrlSuccess(Map<String,String> result);

        void onRechargeNativePayUrlSuccess(String payStr);

        void onRechargeResultSuccess(Map<String,String> result);

        void onFailure(String message, Exception e);
    }
}
