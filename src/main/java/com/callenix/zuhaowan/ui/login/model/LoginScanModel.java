/*
 * Posts a scan-login request and reports the result through a two-method listener. Status 1 passes
 * the server message to onLoginSuccess, and any other status passes it to onFailure. An
 * unparseable reply or a transport error also ends in onFailure, with fixed text.
 */
package com.callenix.zuhaowan.ui.login.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginScanModel {

    public interface OndoRequestListener {
        void onLoginSuccess(String msg);

        void onFailure(String msg, Exception e);

    }

    public void doLogin(String url, Map<String, String> params, final OndoRequestListener listener) {
        final OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    listener.onLoginSuccess(messageBean.getMessage());
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    // This uses the same text as a transport error, but with no exception
                    // attached.
                    listener.onFailure("请求失败", null);
                }

            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };
        // A null map throws here, and an empty one posts no fields.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }
}
