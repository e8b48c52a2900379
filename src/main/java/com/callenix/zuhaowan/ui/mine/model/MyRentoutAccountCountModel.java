/*
 * Posts parameters to a caller-supplied URL and, when the status envelope reports 1, returns the
 * list of strings parsed by JsonUtils.json2RentoutAccountCount. The raw reply is logged before any
 * parsing, so it is visible even when the status check fails. A status other than 1 forwards the
 * server message, and a null envelope or a transport exception falls back to a fixed message.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyRentoutAccountCountModel {

    public void doRentOutAccountCount(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Logged first, so every reply, including rejected or unparseable ones, appears
                // under the "response" tag.
                LogUtils.i("response",response);
                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    // The list is handed to the listener exactly as the parser returns it.
                    List<String> result = JsonUtils.json2RentoutAccountCount(response);
                    listener.onRentOutAccountCountSuccess(result);
                } else if (mb != null && mb.getStatus() != 1) {
                    listener.onFailure(mb.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                // Transport failures keep the exception, while server rejections above pass null.
                listener.onFailure("请求失败", exception);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);
    }


    public interface OndoRequestListener {
        void onRentOutAccountCountSuccess(List<String> result);

        void onFailure(String message, Exception e);
    }
}
