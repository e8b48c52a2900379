/*
 * Fetches the user's profile and runs a recharge check, each by posting params to a URL the caller
 * supplies and reporting to one shared listener. Both decode the reply as a MessageBean first, but
 * they read the status differently. The profile call succeeds only on status 1, while the recharge
 * check succeeds on any status other than 0. Transport errors and undecodable replies end in
 * onFailure with the fixed failure text.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.LogUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineModel {

    public interface OndoRequestListener {
        void onGetMineMsgSeccess(UserBean user);
        void onRechargeCheckSuccess(String data);
        void onFailure(String error, Exception e);
    }

    public void doGetMineMsg(String url, final Map<String,String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean mb = JsonUtils.json2Message(response);
                // Status 1 parses the whole reply into a UserBean. Status 0 or 2 forwards the
                // server message as an error.
                if (mb != null && mb.getStatus() == 1) {
                        UserBean bean = JsonUtils.json2MineMsg(response);
                        listener.onGetMineMsgSeccess(bean);
                }else if (mb != null && mb.getStatus() != 1){
                    listener.onFailure(mb.getMessage(), null);
                }else {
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
     * Any non-zero status counts as success; for example, status 2 still calls
     * onRechargeCheckSuccess. Only status 0 is a failure.
     */
    public void doRechargeCheck(String url, final Map<String,String> params, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> doRegisterCallback = new OkHttpUtils.ResultCallback<String>(){
            @Override
            public void onSuccess(String response) {
                LogUtils.i("response", response);
                MessageBean mb = JsonUtils.json2Message(response);
                if (mb != null && mb.getStatus() != 0) {
                    // The data field becomes text by string concatenation, so a null data value
                    // arrives as the four-character text "null" rather than as null.
                    listener.onRechargeCheckSuccess(mb.getData() + "");
                }else if (mb != null && mb.getStatus() == 0){
                    listener.onFailure(mb.getMessage(), null);
                }else {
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
