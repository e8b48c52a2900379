/*
 * Loads the available withdrawal types and submits a withdrawal, reporting each through its own
 * success and failure methods on one listener. doWithdrawalsType parses the response with
 * json2WdTypeList, and doWithdrawals parses it with json2WdResult. Both log the raw response and
 * check for status 1 first. A non-1 status or a null message bean goes to that request's own
 * failure method, but a transport error in either request goes to the shared onFailure.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.WithDrawalsTypeBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *@describe 填写提现信息
 *
 */
public class WithdrawalsModel {

    /**
     * Implementers need all three failure methods. The request-specific ones receive server
     * rejections with a null exception, while onFailure receives only transport errors with the
     * exception and does not say which request failed.
     */
    public interface OndoRequestListener{
        public void onWithdrawalsTypeSuccess(List<WithDrawalsTypeBean> wdTypeList);
        public void onWithdrawalsTypeFailure(String msg, Exception e);

        public void onWithdrawalsSuccess(Map<String,String> map);
        public void onWithdrawalsFailure(String msg, Exception e);

        public void onFailure(String msg, Exception e);
    }

    public void doWithdrawalsType(String url, final Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response",response);
                MessageBean messageBean=JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {

                    List<WithDrawalsTypeBean> list = JsonUtils.json2WdTypeList(response);
                    listener.onWithdrawalsTypeSuccess(list);
                }else if(messageBean!=null && messageBean.getStatus()!=1){
                    // A server rejection passes the server's message, and a null message bean
                    // gives 请求失败. Both go through onWithdrawalsTypeFailure rather than onFailure.
                    listener.onWithdrawalsTypeFailure(messageBean.getMessage(),null);
                }else{
                    listener.onWithdrawalsTypeFailure("请求失败",null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport failures skip onWithdrawalsTypeFailure, so code that handles only the
                // type-specific failure never sees network errors from this request.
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

    public void doWithdrawals(String url, final Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response",response);
                MessageBean messageBean=JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {

                    // On success the response is parsed into a string map by json2WdResult and
                    // handed over whole, and its keys depend on that parser.
                    Map<String,String> map=JsonUtils.json2WdResult(response);
                    listener.onWithdrawalsSuccess(map);
                }else if(messageBean!=null && messageBean.getStatus()!=1){
                    listener.onWithdrawalsFailure(messageBean.getMessage(),null);
                }else{
                    listener.onWithdrawalsFailure("请求失败",null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // As with the type request, a network error here reaches onFailure and not
                // onWithdrawalsFailure.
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
