/*
 * Posts a new message's form fields and reports the server's own message text back to the
 * listener. Status 1 counts as success and any other status forwards the server's message as a
 * failure. A reply that cannot be parsed, or a transport error, yields a fixed failure text
 * instead.
 */
package com.callenix.zuhaowan.ui.leavemessage.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MessageDeliModel {

    public void loadData(String url, Map<String, String> params, final OnLoadMessageDataListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean!=null&&messageBean.getStatus()==1){
                    // On success, the listener gets the server's message text rather than parsed
                    // data; the posting screen toasts it and then closes.
                    listener.onSuccess(messageBean.getMessage());
                }else if (messageBean!=null&&messageBean.getStatus()!=1){
                    listener.onFailure(messageBean.getMessage(), null);
                }else {
                    listener.onFailure("请求失败", null);
                }

            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };
        // Map entries become OkHttpUtils parameters in HashMap iteration order, which is
        // unspecified.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }
    public interface OnLoadMessageDataListener {
        void onSuccess(String msg);
        void onFailure(String msg, Exception e);
    }
}
