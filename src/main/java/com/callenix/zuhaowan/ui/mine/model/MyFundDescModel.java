/*
 * Fetches fund description data with a single form post and passes the result to the listener as a
 * string map. The callback reads the reply's status through JsonUtils.json2Message. Status 1
 * parses the map and reports success. Any other parsed status reports the server message, and a
 * null parse or a transport error reports the fixed fallback text.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFundDescModel {

    public interface OndoRequestListener {
        void onMyFundDescSuccess(Map<String, String> temp);

        void onFailure(String str, Exception e);

    }

    public void doFundDescResult(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    // The map is built by JsonUtils.json2MyAdServiceResult, so its keys are
                    // whatever that parser produces from this reply.
                    Map<String, String> map = JsonUtils.json2MyAdServiceResult(response);
                    listener.onMyFundDescSuccess(map);
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    // Reached when json2Message returns null. The exception argument is null
                    // because no exception was thrown.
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
}
