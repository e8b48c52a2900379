/*
 * Loads a paged list of lease orders by posting params to a URL the caller supplies. It first
 * checks the reply's status through MessageBean, then parses the whole reply into LeaseOrderBean
 * items. The page parameter decides whether the list is reported as a refresh or as an extra page.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.LeaseOrderBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LeaseOrderListModel {

    public interface OndoRequestListener {
        void onRefreshLeaseOrderSuccess(List<LeaseOrderBean> list);
        void onLoadMoreLeaseOrderSuccess(List<LeaseOrderBean> list);
        void onFailure(String error, Exception e);
    }

    public void doOrderList(String url, final Map<String,String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
                MessageBean mb = JsonUtils.json2Message(response);
                // A null MessageBean means the reply could not be decoded. Status 0, or any value
                // other than 1, sends the server message to onFailure with no exception.
                if (mb == null || mb.getStatus() != 1) {
                    if (mb != null &&  mb.getStatus() != 1){
                        listener.onFailure(mb.getMessage(), null);
                    } else {
                        listener.onFailure("请求失败", null);
                    }
                    return;
                } else {
                    List<LeaseOrderBean> list = JsonUtils.json2LeaseOrderList(response);
                    // For example, page "1" calls onRefreshLeaseOrderSuccess, while page "3" or no
                    // page key calls onLoadMoreLeaseOrderSuccess.
                    if("1".equals(params.get("page"))){
                        listener.onRefreshLeaseOrderSuccess(list);
                    }else {
                        listener.onLoadMoreLeaseOrderSuccess(list);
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
