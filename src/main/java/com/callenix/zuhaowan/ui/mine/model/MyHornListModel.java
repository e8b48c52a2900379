/*
 * Loads a paged horn list and deletes a horn, each through a form post whose reply status comes
 * from JsonUtils.json2Message. On status 1 the list request parses HornBean items and routes them
 * by page number: the refresh callback for page "1", and the load-more callback otherwise. The
 * delete request reports through its own success and failure pair and never calls the general
 * onFailure. A null parse or a transport error falls back to the fixed text in both methods.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.HornBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyHornListModel {
    /**
     * The callback names speak of time-limit shelf lists, but these callbacks receive HornBean
     * lists from doHornListResult.
     */
    public interface OndoRequestListener {
        void onRefreshTimeLimitShelfListListSuccess(List<HornBean> temp);

        void onFailure(String str, Exception e);

        void onLoadMoreTimeLimitShelfListListSuccess(List<HornBean> temp);

        void onDelHornSuccess(String str);

        /**
         * Takes only a message. Delete failures, including transport errors, reach the caller
         * without an exception object.
         */
        void onDelHornFailure(String str);
    }

    public void doHornListResult(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    List<HornBean> list = JsonUtils.json2HornList(response);
                    // The page value is read from the caller's map when the reply arrives. Only
                    // the exact text "1" means a refresh, so a missing page key or "2" goes to the
                    // load-more callback.
                    if ("1".equals(params.get("page"))) {
                        listener.onRefreshTimeLimitShelfListListSuccess(list);
                    } else {
                        listener.onLoadMoreTimeLimitShelfListListSuccess(list);
                    }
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
        // Entries become Param pairs in map iteration order. An empty map posts an empty form.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }

    public void doDelHornResult(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    listener.onDelHornSuccess(messageBean.getMessage());
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    // A parsed but rejected delete reports the server's message through the
                    // delete-specific failure callback.
                    listener.onDelHornFailure(messageBean.getMessage());
                } else {
                    listener.onDelHornFailure("请求失败");
                }

            }

            @Override
            public void onFailure(Exception e) {
                // The exception is dropped here, unlike the list request, which passes it to
                // onFailure.
                listener.onDelHornFailure("请求失败");
            }
        };
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }
}
