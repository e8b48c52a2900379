/*
 * Wraps two POST calls for handling a rent-out order, both reporting through OndoRequestListener.
 * doRentComplaine expects a full order detail in the reply and parses it with
 * JsonUtils.json2RentOutOrderDetil, while doLoad only returns the server's message text. Each
 * callback checks the status envelope first. Status 1 is success, another status forwards the
 * server message with a null exception, and a null envelope or a network exception produces a
 * fixed fallback message.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.RentOutOrderDetilBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyRentOutOrderDealModel {
    public void doRentComplaine(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    // Parsing runs only after the envelope reports status 1, and the bean is
                    // passed on as the parser returns it.
                    RentOutOrderDetilBean result = JsonUtils.json2RentOutOrderDetil(response);
                    listener.onSuccess(result);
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

    public void doLoad(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    // This success carries no data beyond the message, which the listener receives
                    // as its result.
                    listener.onLoadSuccess(mb.getMessage());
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

        // One Param is built per map entry, so keys are unique by construction.
        List<OkHttpUtils.Param> param = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    /**
     * onSuccess answers doRentComplaine and onLoadSuccess answers doLoad; onFailure is shared by
     * both.
     */
    public interface OndoRequestListener {
        void onLoadSuccess(String result);
        void onSuccess(RentOutOrderDetilBean result);

        void onFailure(String message, Exception e);
    }
}
