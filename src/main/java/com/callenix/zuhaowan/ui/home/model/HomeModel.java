/*
 * Posts home-screen requests and turns each JSON reply into beans for a caller-supplied listener.
 * Every load method copies its map into an OkHttpUtils Param list, posts it with its own
 * ResultCallback, and in that callback reads a MessageBean from the reply to decide the outcome
 * before JsonUtils parses the payload. The class holds no fields, so calls are independent and
 * need no order, and results arrive only through OnLoadDataListener. Game and picture loads send
 * their status failures to their own failure methods, while the other loads use onFailure.
 */
package com.callenix.zuhaowan.ui.home.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.HomeBean;
import com.callenix.zuhaowan.bean.IndexPicBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.MoveBean;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils.Param;
import com.callenix.zuhaowan.utils.OkHttpUtils.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeModel {
    /**
     * One listener can serve all six load methods, because each method calls only its own success
     * method and its own failure methods, so callbacks tied to requests the caller never makes are
     * never invoked.
     */
    public interface OnLoadDataListener {
        void onAllSuccess(HomeBean notice);

        void onNoticeSuccess(List<NoticeBean> notice);

        void onGameSuccess(List<GameBean> game);

        void onMoveSuccess(List<MoveBean> move);

        void onPicSuccess(List<IndexPicBean> news);

        void onNewsSuccess(String news);

        /**
         * Reached only from loadGameData, for all three of its failure paths; e is null on status
         * failures and is the request's exception otherwise, while msg is the server's message or
         * "请求失败".
         */
        void onGameFailure(String msg, Exception e);

        /**
         * Reached from loadIndexPicData when the reply's status is not 1 or no MessageBean could
         * be read, and in both cases the exception passed is null.
         */
        void onPicFailure(String msg, Exception e);

        /**
         * Shared failure callback for the all, notice, move, news and picture loads; msg is the
         * server's message or "请求失败", and e is set only when the request failed outright.
         */
        void onFailure(String msg, Exception e);
    }

    /**
     * 获取首页所有列表数据
     * @param listener
     */
    public void loadAllData(Map<String,String> map, final OnLoadDataListener listener){
        // Status 1 is success; any other status passes the server message with a null exception.
        // If no MessageBean can be read from the response, "请求失败" is reported the same way.
        ResultCallback<String> doNoticeCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    // The full reply is parsed into one HomeBean and delivered through
                    // onAllSuccess, so this single request needs none of the per-list success
                    // callbacks.
                    HomeBean bean = JsonUtils.json2HomeBean(response);
                    listener.onAllSuccess(bean);
                } else if (messageBean != null && messageBean.getStatus() != 1){
                    listener.onFailure(messageBean.getMessage(),null);
                } else {
                    listener.onFailure("请求失败",null);
                }
            }
            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败",e);
            }
        };
        // Each map entry becomes one Param in the map's iteration order, e.g. {"page":"1"} posts a
        // single Param("page","1"); an empty map posts no parameters, and a null map throws before
        // anything is sent.
        List<Param> param = new ArrayList<>();
        for (Map.Entry<String,String> entry : map.entrySet()){
            param.add(new Param(entry.getKey(),entry.getValue()));
        }
        OkHttpUtils.post(Api.GET_HOME_ALL,doNoticeCallBack,param);
    }

    /**
     * 获取滚动公告列表数据
     * @param listener
     */
    public void loadNoticeData(Map<String,String> map, final OnLoadDataListener listener){
        ResultCallback<String> doNoticeCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    List<NoticeBean> beans = JsonUtils.json2NoticeList(response);
                    listener.onNoticeSuccess(beans);
                } else if (messageBean != null && messageBean.getStatus() != 1){
                    listener.onFailure(messageBean.getMessage(),null);
                } else {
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
        // Same endpoint and parser as NoticeListModel.loadData; only the callback differs, so
        // home-screen notice results land in onNoticeSuccess.
        OkHttpUtils.post(Api.POST_NOTICE_LIST,doNoticeCallBack,param);
    }

    /**
     * 获取首页游戏列表数据
     * @param listener
     */
    public void loadGameData(String url,Map<String,String> map, final OnLoadDataListener listener){
        ResultCallback<String> doNoticeCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    List<GameBean> beans = JsonUtils.json2Game(response);
                    listener.onGameSuccess(beans);
                } else if (messageBean != null && messageBean.getStatus() != 1){
                    // A status other than 1 goes to onGameFailure rather than onFailure, so a
                    // game-list error can be handled apart from the other home requests; e.g.
                    // status 0 with message m calls onGameFailure(m, null).
                    listener.onGameFailure(messageBean.getMessage(),null);
                } else {
                    listener.onGameFailure("请求失败",null);
                }
            }
            @Override
            public void onFailure(Exception e) {
                listener.onGameFailure("请求失败",e);
            }
        };
        List<Param> param = new ArrayList<>();
        for (Map.Entry<String,String> entry : map.entrySet()){
            param.add(new Param(entry.getKey(),entry.getValue()));
        }
        // Unlike the other methods, the endpoint comes from the caller, so any URL whose reply
        // json2Game can parse can feed onGameSuccess.
        OkHttpUtils.post(url,doNoticeCallBack,param);
    }

    /**
     * 获取首页 Move 列表数据
     * @param listener
     */
    public void loadMoveData(String url,Map<String,String> map, final OnLoadDataListener listener){
        ResultCallback<String> doNoticeCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    // The MoveBean list goes to onMoveSuccess, while status failures and request
                    // failures both fall back to the shared onFailure.
                    List<MoveBean> beans = JsonUtils.json2Move(response);
                    listener.onMoveSuccess(beans);
                } else if (messageBean != null && messageBean.getStatus() != 1){
                    listener.onFailure(messageBean.getMessage(),null);
                } else {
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
        OkHttpUtils.post(Api.GET_MOVE_LIST,doNoticeCallBack,param);
    }

    /**
     * 获取有无未读消息
     * @param listener
     */
    public void loadNewsData(Map<String,String> map, final OnLoadDataListener listener){
        ResultCallback<String> doNoticeCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    // The payload comes back from json2Data as a raw String rather than a bean,
                    // and how to read it is left to the onNewsSuccess implementation.
                    String news = JsonUtils.json2Data(response);
                    listener.onNewsSuccess(news);
                } else if (messageBean != null && messageBean.getStatus() != 1){
                    listener.onFailure(messageBean.getMessage(),null);
                } else {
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
        OkHttpUtils.post(Api.POST_UNREAD_MESSAGE,doNoticeCallBack,param);
    }

    /**
     * 获取图片列表
     * @param listener
     */
    public void loadIndexPicData(Map<String,String> map, final OnLoadDataListener listener){
        ResultCallback<String> doNoticeCallBack = new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1){
                    // json2IndexPic runs only after status 1 is confirmed, so it never receives an
                    // error reply.
                    List<IndexPicBean> list = JsonUtils.json2IndexPic(response);
                    listener.onPicSuccess(list);
                } else if (messageBean != null && messageBean.getStatus() != 1){
                    listener.onPicFailure(messageBean.getMessage(),null);
                } else {
                    listener.onPicFailure("请求失败",null);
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
        OkHttpUtils.post(Api.GET_INDEX_PIC,doNoticeCallBack,param);
    }

}
