/*
 * Sends a single POST with the given parameters and reports the outcome through
 * OndoRequestListener. On status 1 the listener receives only the server message, because the body
 * is not parsed further. Any other status forwards the server message, and an unreadable envelope
 * or a transport exception produces a fixed fallback message.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyRentOutOrderEvaluateModel {
    public void doLoad(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    // The success message is the whole result; no data field is read.
                    listener.onLoadSuccess(mb.getMessage());
                } else if (mb != null && mb.getStatus() != 1) {
                    listener.onFailure(mb.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                // The exception is forwarded only here, so a non-null exception in onFailure means
                // the request itself failed.
                listener.onFailure("请求失败", exception);
            }
        };

        // Form fields are built one per map entry before posting.
        List<OkHttpUtils.Param> param = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    public interface OndoRequestListener {
        void onLoadSuccess(String result);

        void onFailure(String message, Exception e);
    }
}
