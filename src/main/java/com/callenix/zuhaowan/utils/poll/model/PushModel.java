/*
 * Fetches push messages with a GET request and reports the outcome to a listener. The response is
 * logged and parsed into a MessageBean. A status of 1 reparses the same text as a PushBean list
 * for onPushSuccess. Any other status passes the server's message to onFailure. An unparsable
 * response or a transport error passes a fixed message, and the transport error also passes its
 * exception.
 */
package com.callenix.zuhaowan.utils.poll.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.PushBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.List;

public class PushModel {
    public void doPushMsg(String url, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils
                .ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean messageBean = JsonUtils.json2Message(
                        response);
                // Status 1 is the only success value. The null check comes first because the
                // parser's result is used for both the status test and the server message.
                if (messageBean != null&&messageBean.getStatus()==1) {
                    List<PushBean> list = JsonUtils.json2PushList(response);
                    listener.onPushSuccess(list);

                } else if (messageBean != null&&messageBean.getStatus()!=1) {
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
        LogUtils.i("url",url);
        OkHttpUtils.get(url, doRegisterCallback);

    }

    /**
     * Receives the outcome of doPushMsg: either the parsed list, or a message plus an exception
     * that is null unless the request itself failed.
     */
    public interface OndoRequestListener {
        void onFailure(String msg, Exception e);
        void onPushSuccess(List<PushBean> mlist);
    }
}
