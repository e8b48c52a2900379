/*
 * Loads one of several paged finance record lists by posting params to a URL the caller supplies;
 * type selects which JsonUtils parser reads the reply. After a status-1 check on the decoded
 * MessageBean, the parsed list goes to the refresh callback or the load-more callback, depending
 * on whether params holds page "1". Other statuses, undecodable replies and transport errors end
 * in onFailure.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.FinanceBean;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FinanceListModel {

    public interface OndoRequestListener {
        void onRefreshFinanceListSuccess(List<FinanceBean> list);
        void onLoadMoreFinanceListSuccess(List<FinanceBean> list);
        void onFailure(String error, Exception e);
    }

    public void doFinanceList(String url, final Map<String,String> params, final int type, final OndoRequestListener listener) {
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
                    List<FinanceBean> list = new ArrayList<>();
                    // Only types 1, 4 and 5 have a parser. Any other type, for example 2, falls
                    // through the switch and delivers the empty list created above, still as a
                    // success.
                    switch (type){
                        case 1:
                            list = JsonUtils.json2FinanceList(response);
                            break;
                        case 4:
                            list = JsonUtils.json2withDrawRecordList(response);
                            break;
                        case 5:
                            list = JsonUtils.json2RechargeRecordList(response);
                            break;
                    }
                    // Page "1" means refresh. Any other value, or a missing page key, means load
                    // more.
                    if("1".equals(params.get("page"))){
                        listener.onRefreshFinanceListSuccess(list);
                    }else {
                        listener.onLoadMoreFinanceListSuccess(list);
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
