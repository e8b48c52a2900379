/*
 * Loads the notice list, for a first load and for further loads alike, by posting the caller's map
 * as OkHttpUtils Params to one endpoint. Both methods parse a status-1 reply with json2NoticeList
 * and differ only in the success callback. Whatever selects a page must come in the map, and the
 * caller tells a first load from a further one by whether onSuccess or onMoreSuccess fires. Any
 * other status reports the server's message with a null exception, and an unreadable reply or
 * failed request reports "请求失败".
 */
package com.callenix.zuhaowan.ui.home.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils.Param;
import com.callenix.zuhaowan.utils.OkHttpUtils.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoticeListModel {
    public interface OnLoadDataListener {
        /**
         * onSuccess is reached only from loadData and onMoreSuccess only from loadDataMore.
         */
        void onSuccess(List<NoticeBean> move);
        void onMoreSuccess(List<NoticeBean> move);
        /**
         * e is null for status failures and carries the request's exception otherwise.
         */
        void onFailure(String msg, Exception e);
    }

    /**
     * 获取公告列表
     * @param listener
     */
    public void loadData(Map<String,String> map, final OnLoadDataListener listener){
        ResultCallback<String> doNoticeCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    List<NoticeBean> beans = JsonUtils.json2NoticeList(response);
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
        List<Param> param = new ArrayList<>();
        for (Map.Entry<String,String> entry : map.entrySet()){
            param.add(new Param(entry.getKey(),entry.getValue()));
        }
        // Same endpoint and parser as HomeModel.loadNoticeData, which reports through its own
        // listener instead.
        OkHttpUtils.post(Api.POST_NOTICE_LIST,doNoticeCallBack,param);
    }

    /**
     * 加载更多公告
     * @param listener
     */
    public void loadDataMore(Map<String,String> map, final OnLoadDataListener listener){
        ResultCallback<String> doNoticeCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    List<NoticeBean> beans = JsonUtils.json2NoticeList(response);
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
        // Same endpoint as loadData; only the success callback differs, so the map alone decides
        // which notices come back.
        OkHttpUtils.post(Api.POST_NOTICE_LIST,doNoticeCallBack,param);
    }

}
