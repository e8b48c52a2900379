/*
 * Sends four kinds of rent-out account setting requests and reports each outcome through one
 * shared listener interface. doLoad fetches the current settings as a string map.
 * doSellerSelfDeal, doOffLine and doSavePercent each post an action and pass back only the
 * server's message on success. All four follow the same steps: build a callback, copy the params
 * map into OkHttpUtils.Param pairs and post to the caller's URL. A status of 1 means success, any
 * other status forwards the server's message to onFailure, and a null message bean or a transport
 * error sends the fixed message 请求失败.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RentoutAccountSettingModel {

    /**
     * One listener type serves all four requests, so onFailure can come from any of them, and the
     * call itself does not say which request failed.
     */
    public interface OndoRequestListener{
        public void onSuccess(Map<String,String> params);
        public void onOffLineSuccess(String msg);
        public void onSellerSelfDealSuccess(String msg);
        public void onSavePercentSuccess(String msg);

        public void onFailure(String msg, Exception e);

    }

    /**
     * On status 1 the whole response is parsed a second time by json2AccountRentSet, and the
     * resulting key-value map is passed to onSuccess.
     */
    public void doLoad(String url, final Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean messageBean = JsonUtils.json2Message(response);
                // The order of checks matters because the null test guards getStatus. The middle
                // branch runs only for a parsed bean whose status is not 1, which leaves the last
                // branch for a null bean.
                if (messageBean != null && messageBean.getStatus() == 1) {
                    Map<String, String> map = JsonUtils.json2AccountRentSet(response);

                    listener.onSuccess(map);
                } else if (messageBean != null && messageBean.getStatus() != 1) {

                    listener.onFailure(messageBean.getMessage(), null);

                } else {
                    listener.onFailure("请求失败", null);
                }


            }

            @Override
            public void onFailure(Exception e) {
                // Transport errors pass the exception along, while the server-status failures
                // above pass null, so a listener can tell the two apart.
                listener.onFailure("请求失败", e);
            }
        };

        // params must not be null, since entrySet is called on it, and an empty map yields an
        // empty Param list.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }
    /**
     * Posts the seller self-deal action. Success reports only the server's message, and no
     * response body is parsed.
     */
    public void doSellerSelfDeal(String url, final Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {

                    listener.onSellerSelfDealSuccess(messageBean.getMessage());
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

        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);

    }
    /**
     * Uses the same status handling as doSellerSelfDeal but ends in onOffLineSuccess.
     */
    public void doOffLine(String url, final Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {

                    listener.onOffLineSuccess(messageBean.getMessage());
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

        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);

    }
    /**
     * Posts the given params and on success returns only the server's message through
     * onSavePercentSuccess.
     */
    public void doSavePercent(String url, final Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {

                    listener.onSavePercentSuccess(messageBean.getMessage());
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

        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }

        OkHttpUtils.post(url, doRegisterCallback, param);

    }
}
