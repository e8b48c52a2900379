/*
 * Fetches the splash ad with a GET request and reports either one parsed IndexPicBean or a failure
 * message to a listener.
 */
package com.callenix.zuhaowan.ui.splash.model;

import com.callenix.zuhaowan.bean.IndexPicBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

public class AdModel {

    public void loadAdData(String url, final OnLoadAdDataListener listener) {
        final OkHttpUtils.ResultCallback<String> doNoticeCallBack = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                // Status 1 means success, and the same response text is then parsed again as an
                // IndexPicBean; any other status passes the server's message on.
                if (messageBean != null && messageBean.getStatus() == 1) {
                    IndexPicBean bean = JsonUtils.json2IndexPicBean(response);
                    listener.onAdSuccess(bean);
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    // Unparsable text gets the generic message; the exception is non-null only for
                    // transport failures.
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };
        OkHttpUtils.get(url, doNoticeCallBack);
    }

    public interface OnLoadAdDataListener {
        void onAdSuccess(IndexPicBean bean);

        void onFailure(String msg, Exception e);

    }
}
