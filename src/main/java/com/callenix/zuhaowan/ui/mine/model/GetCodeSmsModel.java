/*
 * Posts params to a URL the caller supplies and reports through the listener. A status-1 reply
 * hands its message text to onGetCodeSmsSuccess. Any other status passes that message to
 * onFailure, and an undecodable reply or a transport error gives the fixed failure text.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetCodeSmsModel {

    public interface OndoRequestListener {
        void onGetCodeSmsSuccess(String temp);
        void onFailure(String error, Exception e);
    }

    public void doGetCodeSms(String url, final Map<String,String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
                // The raw reply is logged before any decoding, so it is recorded even when
                // json2Message returns null.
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
                    // The success value is the reply's message field; no data field is read.
                    String temp = mb.getMessage();
                    listener.onGetCodeSmsSuccess(temp);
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
