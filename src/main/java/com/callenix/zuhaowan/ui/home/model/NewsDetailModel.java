/*
 * Fetches one message's detail and marks a message, each by posting the caller's map as
 * OkHttpUtils Params to its own endpoint. Both callbacks read a MessageBean first: status 1 is
 * success, any other status passes the server's message to onFailure with a null exception, and a
 * reply with no readable MessageBean or a failed request reports "请求失败". The class has no fields,
 * so the two calls share nothing and need no order.
 */
package com.callenix.zuhaowan.ui.home.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.NewsBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils.Param;
import com.callenix.zuhaowan.utils.OkHttpUtils.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsDetailModel {
    public interface OnLoadDataListener {
        void onSuccess(NewsBean notice);
        /**
         * Carries no data, because a mark counts as successful on status 1 alone.
         */
        void onSuccessMark();
        void onFailure(String msg, Exception e);
    }

    /**
     * 获取消息详情
     * @param listener
     */
    public void loadData(Map<String,String> map, final OnLoadDataListener listener){
        ResultCallback<String> doNewCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    // The detail is parsed only after status 1, so json2NewsDetail never receives
                    // an error reply.
                    NewsBean bean = JsonUtils.json2NewsDetail(response);
                    listener.onSuccess(bean);
                } else if (messageBean != null && messageBean.getStatus() != 1){
                    listener.onFailure(messageBean.getMessage(),null);
                }else{
                    listener.onFailure("请求失败",null);
                }
            }
            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败",e);
            }
        };
        List<Param> param = new ArrayList<>();
        for (Map.Entry<String,String> entry : map.entrySet()){
            param.add(new Param(entry.getKey(),entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_MESSAGE_DETAIL,doNewCallBack,param);
    }


    /**
     * 标记消息
     * @param listener
     */
    public void loadDataMark(Map<String,String> map, final OnLoadDataListener listener){
        ResultCallback<String> doNoticeCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    // The mark reply's payload is never parsed; only its status decides the
                    // outcome.
                    listener.onSuccessMark();
                } else if (messageBean != null && messageBean.getStatus() != 1){
                    listener.onFailure(messageBean.getMessage(),null);
                }else{
                    listener.onFailure("请求失败",null);
                }
            }
            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败",e);
            }
        };
        // Each map entry becomes one Param, e.g. {"key":"5"} posts a single Param("key","5"); an
        // empty map posts none.
        List<Param> param = new ArrayList<>();
        for (Map.Entry<String,String> entry : map.entrySet()){
            param.add(new Param(entry.getKey(),entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_MARK_MESSAGE,doNoticeCallBack,param);
    }

}
