/*
 * Loads a paged list of insurance records with a form post and hands the parsed InsuranceBean list
 * to either the refresh or the load-more callback. The reply's status from JsonUtils.json2Message
 * decides the path. Status 1 parses the list. Any other parsed status reports the server message,
 * and a null parse or a network exception reports the fixed fallback text.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.InsuranceBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyInsuranceListModel {
    public interface OndoRequestListener {
        void onRefreshInsuranceListListSuccess(List<InsuranceBean> temp);

        void onFailure(String str, Exception e);

        void onLoadMoreInsuranceListListSuccess(List<InsuranceBean> temp);
    }

    public void doInsuranceListResult(String url, Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    List<InsuranceBean> list = JsonUtils.json2InsuranceBeanList(response);
                    // The choice depends on the page entry in the caller's map at the time the
                    // response arrives. Only "1" triggers a refresh. A missing entry or any other
                    // text, such as "3", appends with load-more.
                    if ("1".equals(params.get("page"))) {
                        listener.onRefreshInsuranceListListSuccess(list);
                    } else {
                        listener.onLoadMoreInsuranceListListSuccess(list);
                    }
                } else if (messageBean != null && messageBean.getStatus() != 1) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    // A null exception here separates an unreadable reply from the transport
                    // failure below, which carries its exception.
                    listener.onFailure("请求失败", null);
                }

            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure("请求失败", e);
            }
        };
        // Params follow map iteration order, and a null map throws NullPointerException before
        // posting.
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, doRegisterCallback, param);
    }

}
