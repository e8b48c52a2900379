/*
 * Posts the given form parameters to a caller-supplied URL and delivers the parsed order-complaint
 * list through OndoRequestListener. The callback first reads the status envelope with
 * JsonUtils.json2Message. Status 1 parses the list, any other status forwards the server message,
 * and a null envelope or a transport exception reports a fixed fallback message. The "page" value
 * that was sent decides whether the list counts as a fresh load or a further page.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.OrderComplainBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 租号投诉list
 */

public class MyRentComplainListModel {
    public void doRentComplaineList(String url, final Map<String, String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() == 1) {
                    List<OrderComplainBean> result = JsonUtils.json2OrderComplainList(response);
                    // Page "1" is a fresh load. Any other value goes to onLoadMoreSuccess,
                    // including a missing "page" key, since "1".equals(null) is false; for
                    // example, page "3" counts as load-more.
                    if ("1".equals(params.get("page"))) {
                        listener.onLoadSuccess(result);
                    } else {
                        listener.onLoadMoreSuccess(result);
                    }
                } else if (mb != null && mb.getStatus() != 1) {
                    // The server rejected the request, so its own message is shown and no
                    // exception is attached.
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

        // Each map entry becomes one OkHttpUtils.Param, in the map's iteration order.
        List<OkHttpUtils.Param> param = new ArrayList<>();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    public interface OndoRequestListener {
        void onLoadSuccess(List<OrderComplainBean> result);

        void onLoadMoreSuccess(List<OrderComplainBean> result);

        void onFailure(String message, Exception e);
    }

}
