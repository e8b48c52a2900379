/*
 * Wraps two independent POST requests that share one listener interface. doRentOutAccountDetil
 * parses the reply into a RentGoodsDetailbean, while doOnRent only reports the server's message.
 * Both check the status envelope from JsonUtils.json2Message before anything else. A status other
 * than 1 forwards the server message with a null exception, and a null envelope or a transport
 * failure reports a fixed fallback message. Parameters are copied from the map into
 * OkHttpUtils.Param entries before posting, so the map must hold every form field the server
 * expects.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyRentOutAccountDetilModel {

    public void doRentOutAccountDetil(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean mb = JsonUtils.json2Message(response);
                // The null check comes first, so an unreadable reply never reaches getStatus; the
                // full detail is parsed only once status 1 is confirmed.
                if (mb != null && mb.getStatus() == 1) {
                    RentGoodsDetailbean result = JsonUtils.json2RentoutAccountDetil(response);
                    listener.onRentOutAccountDetilSuccess(result);
                } else if (mb != null && mb.getStatus() != 1) {
                    listener.onFailure(mb.getMessage(), null);
                } else {
                    // Reached when json2Message returned null, so no server message is available
                    // and the fixed text is used instead.
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                // A transport-level failure: the exception is forwarded here, unlike the null
                // passed for server-side rejections.
                listener.onFailure("请求失败", exception);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    public void doOnRent(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    // The body is not parsed further; the success message text itself is the
                    // result handed to the listener.
                    listener.onOnRentSuccess(mb.getMessage());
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
     * Callers must implement all three methods even if they use only one request, because both
     * requests report through this single interface.
     */
    public interface OndoRequestListener {
        void onRentOutAccountDetilSuccess(RentGoodsDetailbean result);

        void onOnRentSuccess(String result);

        void onFailure(String message, Exception e);
    }

}
