/*
 * Loads the system message list, for a first load and for further loads alike, by posting the
 * caller's map as OkHttpUtils Params to one endpoint. Both methods parse a status-1 reply with
 * json2NewsList and differ only in the success callback. Whatever selects a page must therefore
 * come in the map, and the caller tells a first load from a further one by whether onSuccess or
 * onMoreSuccess fires. Any other status reports the server's message, and an unreadable reply or
 * failed request reports "请求失败".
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

public class NewsModel {
    public interface OnLoadDataListener {
        /**
         * onSuccess is reached only from loadData and onMoreSuccess only from loadDataMore; both
         * receive a list built by the same parser.
         */
        void onSuccess(List<NewsBean> move);
        void onMoreSuccess(List<NewsBean> move);
        /**
         * e is null for status failures and carries the request's exception otherwise.
         */
        void onFailure(String msg, Exception e);
    }

    /**
     * 获取消息列表
     * @param listener
     */
    public void loadData(Map<String,String> map, final OnLoadDataListener listener){
        ResultCallback<String> doNoticeCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    List<NewsBean> beans = JsonUtils.json2NewsList(response);
                    listener.onSuccess(beans);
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
        // Map entries become Params in iteration order, and a null map throws before the request
        // is sent.
        List<Param> param = new ArrayList<>();
        for (Map.Entry<String,String> entry : map.entrySet()){
            param.add(new Param(entry.getKey(),entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_SYS_MESSAGE,doNoticeCallBack,param);
    }

    /**
     * 加载更多消息
     * @param listener
     */
    public void loadDataMore(Map<String,String> map, final OnLoadDataListener listener){
        ResultCallback<String> doNoticeCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    List<NewsBean> beans = JsonUtils.json2NewsList(response);
                    listener.onMoreSuccess(beans);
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
        // Same endpoint and parser as loadData, so both replies have the same shape and only the
        // map decides which messages come back.
        OkHttpUtils.post(Api.POST_SYS_MESSAGE,doNoticeCallBack,param);
    }

}
