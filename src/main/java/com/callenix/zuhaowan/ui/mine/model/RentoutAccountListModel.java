/*
 * Posts a request for one page of rent-out account records and routes the parsed result to a
 * listener. doAccountList builds a response callback, copies the params map into OkHttpUtils.Param
 * pairs and posts them to the caller's URL. On status 1 the callback parses the list and picks the
 * refresh or load-more method by the page value. Any other status, a null message bean or a
 * transport error ends in onFailure.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @describe 出租记录
 */
public class RentoutAccountListModel {
    public interface OndoRequestListener{
        public void onRefreshRentoutAccountSuccess(List<RentGoodsDetailbean> list);
        public void onLoadMoreRentoutAccountSuccess(List<RentGoodsDetailbean> list);
        public void onFailure(String msg, Exception e);

    }

    public void doAccountList(String url, final Map<String, String> params, final OndoRequestListener listener) {

        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                MessageBean messageBean=JsonUtils.json2Message(response);
                if (messageBean != null && messageBean.getStatus() == 1) {
                    List<RentGoodsDetailbean> list = JsonUtils.json2RentoutAccountList(response);

                    // Only the exact string "1" selects refresh, while "2", any other value or a
                    // missing page key selects load-more. The map is read when the response
                    // arrives, not when the request is sent, so a later change to page alters
                    // which branch runs.
                    if("1".equals(params.get("page"))){
                        listener.onRefreshRentoutAccountSuccess(list);
                    }else{
                        listener.onLoadMoreRentoutAccountSuccess(list);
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
