/*
 * Fetches a paged list of collected goods and cancels a collected item, both by posting form
 * parameters to a URL the caller supplies. The reply is decoded as a MessageBean first. Status 1
 * leads to a success callback, another status passes the server message to onFailure, and an
 * unreadable reply or a transport error gives the fixed failure text. The list request chooses
 * between the refresh and load-more callbacks from the page parameter, so the caller must put that
 * parameter in params.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectModel {

    public interface OndoRequestListener {
        void onRefreshCollectListSuccess(List<RentGoodsDetailbean> list);
        void onLoadMoreCollectListSuccess(List<RentGoodsDetailbean> list);
        void onCancelCollectSuccess(String message);
        void onFailure(String error, Exception e);
    }

    /**
     * On success the server's message text, not a data object, is passed to
     * onCancelCollectSuccess.
     */
    public void doCancelCollect(String url, final Map<String,String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
                MessageBean mb = JsonUtils.json2Message(response);
                if (mb == null || mb.getStatus() != 1) {
                    if (mb != null &&  mb.getStatus() != 1){
                        listener.onFailure(mb.getMessage(), null);
                    } else {
                        listener.onFailure("请求失败", null);
                    }
                    return;
                } else {
                    listener.onCancelCollectSuccess(mb.getMessage());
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
     * Logs the raw reply before parsing, then decodes the list from the whole reply with
     * json2CollectList.
     */
    public void doGetCollectList(String url, final Map<String,String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean mb = JsonUtils.json2Message(response);
                if (mb == null || mb.getStatus() != 1) {
                    if (mb != null &&  mb.getStatus() != 1){
                        listener.onFailure(mb.getMessage(), null);
                    } else {
                        listener.onFailure("请求失败", null);
                    }
                    return;
                } else {
                    List<RentGoodsDetailbean> list = JsonUtils.json2CollectList(response);
                    // Only the exact string "1" counts as a refresh. Page "2", "01" or a missing
                    // page key (null) all go to onLoadMoreCollectListSuccess, so a caller that
                    // appends pages must send the first page as "1".
                    if("1".equals(params.get("page"))){
                        listener.onRefreshCollectListSuccess(list);
                    }else {
                        listener.onLoadMoreCollectListSuccess(list);
                    }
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
