/*
 * Sends a bind request or a register-and-bind request as a form post through OkHttpUtils, and
 * turns each reply into a call on an OndoRequestListener. The reply is first parsed as a
 * MessageBean to read its status. Only when the status is 1 is the same text parsed again as a
 * UserBean, which is passed to onBindingSuccess. Transport errors go to the shared onFailure,
 * while rejected replies go to the failure method for the request that was made.
 */
package com.callenix.zuhaowan.ui.login.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BindingModel {


    /**
     * Both requests report success through onBindingSuccess, but failures are split so the caller
     * can tell a network error from a rejected bind or a rejected register-and-bind.
     */
    public interface OndoRequestListener {
        void onBindingSuccess(UserBean bean);

        void onFailure(String msg, Exception e);

        void onFailureByBinding(String msg, Exception e);

        void onFailureByBindingRegister(String msg, Exception e);
    }

    public void doBinding(String url, Map<String, String> params, final OndoRequestListener listener) {
        final OkHttpUtils.ResultCallback<String> doBindingCallback=new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                LogUtils.i("responsebinding",response);
                MessageBean messageBean= JsonUtils.json2Message(response);
                // Status 1 is the only success value, and the user data is read from the same
                // response text.
                if (messageBean!=null&&messageBean.getStatus()==1){
                    UserBean bean=JsonUtils.json2User(response);
                    listener.onBindingSuccess(bean);
                }else if (messageBean!=null&&messageBean.getStatus()!=1){
                    listener.onFailureByBinding(messageBean.getMessage(),null);
                }else{
                    // This branch is reached when no MessageBean could be read, and the raw
                    // response is appended to the fixed text.
                    listener.onFailureByBinding("绑定失败"+response,null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The exception is passed through unchanged, and both requests share this path.
                listener.onFailure("请求失败",e);
            }
        };
        // params must not be null, since a null map throws at entrySet. An empty map posts no
        // fields.
        List<OkHttpUtils.Param> param=new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url,doBindingCallback,param);
    }
    public void doBindingRegister(String url, Map<String, String> params, final OndoRequestListener listener) {
        final OkHttpUtils.ResultCallback<String> doBindingRegisterCallback=new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                LogUtils.i("bindingbindingreg",response);
                MessageBean messageBean= JsonUtils.json2Message(response);
                if (messageBean!=null&&messageBean.getStatus()==1){
                    UserBean bean=JsonUtils.json2User(response);
                    listener.onBindingSuccess(bean);
                }else if (messageBean!=null&&messageBean.getStatus()!=1){
                    listener.onFailureByBindingRegister(messageBean.getMessage(),null);
                }else{
                    // Unlike doBinding, an unreadable reply here is reported without the response
                    // body.
                    listener.onFailureByBindingRegister("注册并绑定失败",null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败",e);
            }
        };
        List<OkHttpUtils.Param> param=new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url,doBindingRegisterCallback,param);
    }

}
