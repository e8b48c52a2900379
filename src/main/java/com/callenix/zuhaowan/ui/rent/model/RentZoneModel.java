/*
 * Fetches a zone list and a server list, each as a form POST whose successful response is parsed
 * into GameZoneBean items. Both methods use the same rule as the other models: status 1 is
 * success, any other status forwards the server's message, and an unreadable body or a transport
 * error gives a fixed text. They report to separate listener interfaces, so zone and server
 * results can go to different receivers. Server entries are read with the same json2GameZone
 * parser as zones.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RentZoneModel {
    /**
     * Sent as a POST to Api.GET_GAME_ZONE, with the caller's map supplying the form fields.
     */
    public void loadDataZone(Map<String, String> params, final OnLoadZoneListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback =
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        MessageBean messageBean = JsonUtils.json2Message(response);
                        if (messageBean != null && messageBean.getStatus() == 1) {
                            List<GameZoneBean> been = JsonUtils.json2GameZone(response);
                            listener.onZoneSuccess(been);
                        } else if (messageBean != null && messageBean.getStatus() != 1) {
                            // Rejections forward the server's text with a null exception; only the
                            // transport-error path below sets e.
                            listener.onZoneFailure(messageBean.getMessage(), null);
                        } else {
                            listener.onZoneFailure("请求失败", null);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        listener.onZoneFailure("请求失败", e);
                    }
                };
        List<OkHttpUtils.Param> param = new ArrayList<OkHttpUtils.Param>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(Api.GET_GAME_ZONE, doRegisterCallback, param);
    }

    //选择出租选区后 ：服务器列表
    public void loadDataServer(Map<String, String> params, final OnLoadServerListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback =
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {

                        MessageBean messageBean = JsonUtils.json2Message(response);
                        if (messageBean != null && messageBean.getStatus() == 1) {
                            // Server data goes through the zone parser, so each server arrives as
                            // a GameZoneBean.
                            List<GameZoneBean> been = JsonUtils.json2GameZone(response);
                            listener.onServerSuccess(been);
                        } else if (messageBean != null && messageBean.getStatus() != 1) {
                            listener.onServerFailure(messageBean.getMessage(), null);
                        } else {
                            listener.onServerFailure("请求失败", null);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        listener.onServerFailure("请求失败", e);
                    }
                };
        List<OkHttpUtils.Param> param = new ArrayList<OkHttpUtils.Param>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        // Like the zone request, this is a POST, sent to Api.GET_GAME_SERVER with the map's
        // entries as form fields.
        OkHttpUtils.post(Api.GET_GAME_SERVER, doRegisterCallback, param);
    }

    /**
     * Kept separate from OnLoadServerListener, so a class can take zone results without
     * implementing the server callbacks, or implement both.
     */
    public interface OnLoadZoneListener {
        //初始化加载
        void onZoneSuccess(List<GameZoneBean> zones);

        void onZoneFailure(String msg, Exception e);
    }

    public interface OnLoadServerListener {
        void onServerSuccess(List<GameZoneBean> servers);

        /**
         * Receives both server rejections (null e) and transport errors (non-null e), just as
         * onZoneFailure does for zones.
         */
        void onServerFailure(String msg, Exception e);
    }
}
