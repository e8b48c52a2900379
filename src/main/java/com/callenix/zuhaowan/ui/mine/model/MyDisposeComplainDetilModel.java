/*
 * Loads one complaint's details and submits an agreement on it, both as form posts whose replies
 * are sorted by the status from JsonUtils.json2Message. Status 1 goes to the matching success
 * callback. Any other parsed status sends the server message to onFailure. A null parse or a
 * network exception sends the fixed fallback text. Both methods build their request the same way
 * and share the listener's single onFailure.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.DisposeComplainBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyDisposeComplainDetilModel {

    /**
     * The listener has separate success methods for loading and for agreeing, but one failure
     * method for both requests.
     */
    public interface OndoRequestListener {
        void onLoadSuccess(DisposeComplainBean temp);

        void onFailure(String str, Exception e);

        void onAgreeDealSuccess(String str);
    }

    public void doRentComplaineList(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    // The detail bean is parsed from the full response text again, after the
                    // status check has passed.
                    DisposeComplainBean bean = JsonUtils.json2DisplainComplainDetil(response);
                    listener.onLoadSuccess(bean);
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    // A reply that json2Message cannot turn into a bean ends here with a null
                    // exception.
                    listener.onFailure("请求失败", null);
                }

            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };
        // The map entries become Param pairs in iteration order. A null map fails with
        // NullPointerException before posting.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    public void doAgreeDealList(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    // An agreement returns only the server message. No other part of the reply is
                    // parsed.
                    listener.onAgreeDealSuccess(messageBean.getMessage());
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport errors keep their exception so the caller can tell them apart from
                // server rejections, which pass null.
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
