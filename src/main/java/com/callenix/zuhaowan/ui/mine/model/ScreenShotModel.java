/*
 * Fetches the screenshot pictures and returns them to the listener as a list of strings.
 * doLoadData takes no URL and always posts to Api.POST_VIEW_SCREEN_SHOT. The callback parses the
 * pictures with json2ScreenShotPic only when the status is 1.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScreenShotModel {

    public interface OndoPosrListener{
        public void onLoadSuccess(List<String> list);
        public void onFailure(String msg, Exception e);

    }
    /**
     * params must be non-null because its entries are copied into the request. A status other than
     * 1 yields the server's message with a null exception. A null message bean yields 请求失败 with
     * null, and a transport error yields 请求失败 with the exception.
     */
    public void doLoadData(final Map<String, String> params, final OndoPosrListener listener) {

        OkHttpUtils.ResultCallback<String> doBugCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean=JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    List<String> list=JsonUtils.json2ScreenShotPic(response);
                    listener.onLoadSuccess(list);

                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(),null);
                }else{
                    listener.onFailure("请求失败",null);
                }

            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };

        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet())
        {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_VIEW_SCREEN_SHOT, doBugCallback,param);
    }
}
