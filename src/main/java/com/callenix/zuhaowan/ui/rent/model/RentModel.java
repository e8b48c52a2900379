/*
 * Loads the game list with a GET to Api.GET_GAME_LIST and hands the parsed GameBean list, or an
 * error message, to an OnLoadDataListener. Only status 1 counts as success; any other status
 * forwards the server's message, while an unreadable body or a transport error reports a fixed
 * text.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.List;
import java.util.Map;

public class RentModel {
    public void loadData(Map<String, String> params, final OnLoadDataListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback =
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        MessageBean messageBean = JsonUtils.json2Message(response);
                        if (messageBean != null && messageBean.getStatus() == 1) {
                            List<GameBean> been = JsonUtils.json2GameList(response);
                            // The list is passed on exactly as json2GameList returns it, with no
                            // null check.
                            listener.onSuccess(been);
                        } else if (messageBean != null && messageBean.getStatus() != 1) {
                            listener.onFailure(messageBean.getMessage(), null);
                        } else {
                            listener.onFailure("请求失败", null);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // The exception is forwarded, so callers can tell transport errors
                        // (non-null e) from server rejections (null e).
                        listener.onFailure("请求失败", e);
                    }
                };
        OkHttpUtils.get(Api.GET_GAME_LIST, doRegisterCallback);
    }

    public interface OnLoadDataListener {
        //初始化加载
        void onSuccess(List<GameBean> games);

        void onFailure(String msg, Exception e);
    }
}
