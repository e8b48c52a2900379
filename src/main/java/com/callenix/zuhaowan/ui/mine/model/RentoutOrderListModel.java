/*
 * Requests one page of rent-out orders and hands the parsed list to a listener. doOrderList
 * converts the params map into OkHttpUtils.Param pairs and posts them to the given URL. The
 * callback accepts status 1, parses the orders with json2RentoutOrderList and chooses refresh or
 * load-more by the page value. Any other status passes the server's message to onFailure with a
 * null exception, and a null message bean or a transport error yields the fixed message 请求失败.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RentoutOrderListModel {
    public interface OndoRequestListener{
        public void onRefreshRentoutOrderSuccess(List<RentOutOrderBean> list);
        public void onLoadMoreRentoutOrderSuccess(List<RentOutOrderBean> list);
        public void onFailure(String msg, Exception e);

    }

    public void doOrderList(String url, final Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean messageBean=JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    List<RentOutOrderBean> list = JsonUtils.json2RentoutOrderList(response);

                    // Only the exact string "1" counts as a refresh, so "2", "01" or a missing
                    // page entry all load more. The page value is read when the response arrives.
                    if("1".equals(params.get("page"))){
                        listener.onRefreshRentoutOrderSuccess(list);
                    }else{
                        listener.onLoadMoreRentoutOrderSuccess(list);
                    }
                }else if(messageBean!=null && messageBean.getStatus()!=1){

                    listener.onFailure(messageBean.getMessage(),null);

                }else{
                    listener.onFailure("请求失败",null);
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
