/*
 * Asks the server for app version information and hands the parsed AppVersionBean to the listener.
 * doAppVersion posts the params to the given URL. The callback logs the raw response, and on
 * status 1 it parses the version with json2AppVersion and calls onLoginSuccess, which is this
 * listener's only success method.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *@describe 软件升级
 *
 */
public class UpdateAppModel {

    public interface OndoRequestListener{
        public void onLoginSuccess(AppVersionBean bean);
        public void onFailure(String msg, Exception e);

    }

    public void doAppVersion(String url, final Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The full raw response is logged under the tag response before any parsing, so it
                // appears even when the status check later fails.
                LogUtils.i("response",response);
                MessageBean messageBean=JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {

                    AppVersionBean bean=JsonUtils.json2AppVersion(response);
                    listener.onLoginSuccess(bean);

                }else if(messageBean!=null && messageBean.getStatus()!=1){
                    // A status other than 1 forwards the server's message with no exception
                    // attached, while a transport error below passes its exception.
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
        OkHttpUtils.post(url, doRegisterCallback,param);
    }
}
