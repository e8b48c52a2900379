/*
 * Fetches pages of leave messages by POSTing form parameters and hands the parsed list to a
 * listener. The two methods work the same way and differ only in which listener interface they
 * report to, so first-page and load-more replies reach separate callbacks. Each reply is parsed
 * twice: once for its status and message, then into the list only when the status is 1.
 */
package com.callenix.zuhaowan.ui.leavemessage.model;

import com.callenix.zuhaowan.bean.LeaveMessageBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LeaveMessageModel {

    public void loadData(String url, Map<String, String> params, final OnLoadMessageDataListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                // Three outcomes: status 1 delivers the parsed list, any other status forwards the
                // server's message, and a reply that does not parse into a MessageBean reports a
                // fixed failure text. A transport error reports that same text along with the
                // exception.
                if (messageBean!=null&&messageBean.getStatus()==1){
                    List<LeaveMessageBean> been = JsonUtils.json2LeaveMessageList(response);
                    listener.onSuccess(been);
                }else if (messageBean!=null&&messageBean.getStatus()!=1){
                    listener.onFailure(messageBean.getMessage(), null);
                }else {
                    listener.onFailure("请求失败", null);
                }
            }
            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };
        // Converts the map into the Param list that OkHttpUtils.post takes; HashMap iteration
        // order is unspecified, so the parameter order is too.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    public void loadDataMore(String url, Map<String, String> params, final OnLoadMoreMessageDataListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                // Same three-way status handling as loadData, but results go to onMoreSuccess and
                // onMoreFailure.
                if (messageBean!=null&&messageBean.getStatus()==1){
                    List<LeaveMessageBean> been = JsonUtils.json2LeaveMessageList(response);
                    listener.onMoreSuccess(been);
                }else if (messageBean!=null&&messageBean.getStatus()!=1){
                    listener.onMoreFailure(messageBean.getMessage(), null);
                }else {
                    listener.onMoreFailure("请求失败", null);
                }

            }

            @Override
            public void onFailure(Exception e) {
                listener.onMoreFailure("请求失败", e);
            }
        };
        List<OkHttpUtils.Param> param = new ArrayList<>();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }
    /**
     * Separate interfaces with distinct method names let one class implement both without the
     * first-page and load-more callbacks colliding.
     */
    public interface OnLoadMessageDataListener {
        void onSuccess(List<LeaveMessageBean> list);
        void onFailure(String msg, Exception e);
    }

    public interface OnLoadMoreMessageDataListener {
        void onMoreSuccess(List<LeaveMessageBean> list);
        void onMoreFailure(String msg, Exception e);
    }
}
