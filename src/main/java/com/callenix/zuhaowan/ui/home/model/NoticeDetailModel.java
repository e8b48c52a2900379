/*
 * Fetches one notice's detail by posting the caller's map as OkHttpUtils Params and parsing a
 * status-1 reply with json2NoticeDetail into a NoticeBean for onSuccess. Any other status sends
 * the server's message to onFailure with a null exception, and an unreadable reply or failed
 * request sends "请求失败".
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

public class NoticeDetailModel {
    public interface OnLoadDataListener {
        void onSuccess(NoticeBean notice);
        void onFailure(String msg, Exception e);
    }

    /**
     * 获取公告详情
     * @param listener
     */
    public void loadData(Map<String,String> map, final OnLoadDataListener listener){
        ResultCallback<String> doNoticeCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    // Parsing happens only after status 1 is confirmed, so an error reply never
                    // reaches json2NoticeDetail.
                    NoticeBean bean = JsonUtils.json2NoticeDetail(response);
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
        // Each map entry becomes one Param, e.g. {"key":"7"} posts a single Param("key","7"); an
        // empty map posts none, and a null map throws.
        List<Param> param = new ArrayList<>();
        for (Map.Entry<String,String> entry : map.entrySet()){
            param.add(new Param(entry.getKey(),entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_NOTICE_DETAIL,doNoticeCallBack,param);
    }

}
