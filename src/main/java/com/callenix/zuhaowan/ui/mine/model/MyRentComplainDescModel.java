/*
 * Fetches one order complaint's details with a form post and passes the parsed OrderComplainBean
 * to the listener. The callback checks the reply's status through JsonUtils.json2Message. Status 1
 * parses the bean from the same text. Any other parsed status forwards the server message, and a
 * null parse or a network exception sends the fixed fallback text.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.OrderComplainBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyRentComplainDescModel {

    public interface OndoRequestListener {
        void onLoadSuccess(OrderComplainBean temp);

        void onFailure(String str, Exception e);
    }

    public void doRentComplaineDesc(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    // The bean is parsed only after the status check passes, so a rejected reply
                    // never reaches the parser.
                    OrderComplainBean bean = JsonUtils.json2OrderComplainDesc(response);
                    listener.onLoadSuccess(bean);
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    // Reached when json2Message returns null. No exception is thrown, so null is
                    // passed as the exception.
                    listener.onFailure("请求失败", null);
                }

            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };
        // Parameters are copied in map iteration order. An empty map posts a form with no fields.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }

}
