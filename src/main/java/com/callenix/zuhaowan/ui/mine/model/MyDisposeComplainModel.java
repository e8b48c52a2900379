/*
 * Loads a page of complaints and sends it either to the first-page or the next-page callback,
 * depending on the page value in the request parameters. Replies with status 1 are parsed into a
 * bean list. Any other parsed status reports the server message, and a null parse or a network
 * error reports the fixed fallback text.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.DisposeComplainBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyDisposeComplainModel {

    public interface OndoRequestListener {
        void onLoadSuccess(List<DisposeComplainBean> temp);

        void onLoadMoreSuccess(List<DisposeComplainBean> temp);

        void onFailure(String str, Exception e);
    }

    public void doRentComplaineList(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    List<DisposeComplainBean> list = JsonUtils.json2DisplainComplainList(response);
                    // The page is read from the caller's map when the reply arrives, not when the
                    // request is made, so changing that entry afterwards changes the route. Only
                    // the exact string "1" counts as the first page. A missing page key, or a
                    // value such as "01", goes to onLoadMoreSuccess.
                    if ("1".equals(params.get("page"))) {
                        listener.onLoadSuccess(list);
                    } else {
                        listener.onLoadMoreSuccess(list);
                    }
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }

            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };
        // Params are added in map iteration order, and an empty map posts no fields.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }

}
