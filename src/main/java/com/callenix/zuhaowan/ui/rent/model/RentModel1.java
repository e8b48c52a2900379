/*
 * Runs the rent search against Api.POST_RENT_SEARCH for three situations: the first load, a
 * refresh and loading more. Each successful response is parsed into a list of RentGoodsDetailbean.
 * The three methods send identical requests and apply identical status handling. They differ only
 * in which success callback receives the list, so the listener learns from the callback which call
 * produced it. The class keeps no counter or criteria of its own, so every search value must
 * arrive in the caller's map.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RentModel1 {
    /**
     * Used for the first load; a successful list goes to onSuccess.
     */
    public void loadData(Map<String, String> params, final OnLoadDataListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback =
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        MessageBean messageBean = JsonUtils.json2Message(response);
                        // Only status 1 counts as success; for example, status 0 with message m
                        // ends in onFailure(m, null), and an unreadable body ends in onFailure
                        // with the fixed text.
                        if (messageBean != null && messageBean.getStatus() == 1) {
                            List<RentGoodsDetailbean> been = JsonUtils.json2RentList(response);
                            listener.onSuccess(been);

                        } else if (messageBean != null && messageBean.getStatus() != 1) {
                            listener.onFailure(messageBean.getMessage(), null);
                        } else {
                            listener.onFailure("请求失败", null);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        listener.onFailure("请求失败", e);
                    }
                };
        // Each map entry becomes one form field, so every search criterion must already be in the
        // map; an empty map sends a search with no fields.
        List<OkHttpUtils.Param> param = new ArrayList<OkHttpUtils.Param>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_RENT_SEARCH, doRegisterCallback, param);
    }

    /**
     * Sends the same request as loadData; only the success callback differs, here
     * onRefreshSuccess.
     */
    public void loadDataRefresh(Map<String, String> params, final OnLoadDataListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback =
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        MessageBean messageBean = JsonUtils.json2Message(response);
                        if (messageBean != null && messageBean.getStatus() == 1) {
                            List<RentGoodsDetailbean> been = JsonUtils.json2RentList(response);
                            listener.onRefreshSuccess(been);

                        } else if (messageBean != null && messageBean.getStatus() != 1) {
                            listener.onFailure(messageBean.getMessage(), null);
                        } else {
                            listener.onFailure("请求失败", null);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        listener.onFailure("请求失败", e);
                    }
                };
        List<OkHttpUtils.Param> param = new ArrayList<OkHttpUtils.Param>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_RENT_SEARCH, doRegisterCallback, param);
    }

    /**
     * Sends the same request a third time, reported through onMoreSuccess; an empty list from the
     * server is passed on unchanged, so deciding that no more data exists is left to the caller.
     */
    public void loadDataMore(Map<String, String> params, final OnLoadDataListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback =
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        MessageBean messageBean = JsonUtils.json2Message(response);
                        if (messageBean != null && messageBean.getStatus() == 1) {
                            List<RentGoodsDetailbean> been = JsonUtils.json2RentList(response);
                            listener.onMoreSuccess(been);

                        } else if (messageBean != null && messageBean.getStatus() != 1) {
                            listener.onFailure(messageBean.getMessage(), null);
                        } else {
                            listener.onFailure("请求失败", null);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        listener.onFailure("请求失败", e);
                    }
                };
        List<OkHttpUtils.Param> param = new ArrayList<OkHttpUtils.Param>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(Api.POST_RENT_SEARCH, doRegisterCallback, param);
    }

    /**
     * One listener serves all three methods, with a separate success callback for each method and
     * a shared failure callback.
     */
    public interface OnLoadDataListener {
        //初始化加载
        void onSuccess(List<RentGoodsDetailbean> games);

        //刷新
        void onRefreshSuccess(List<RentGoodsDetailbean> games);

        //更多
        void onMoreSuccess(List<RentGoodsDetailbean> games);

        /**
         * Receives failures from loadData, loadDataRefresh and loadDataMore alike; e is non-null
         * only for transport errors.
         */
        void onFailure(String msg, Exception e);
    }
}
