/*
 * Registration model offering two request styles. doRegister and doCode go through the private
 * post helper. That helper turns the parameter map into OkHttpUtils.Param entries, sends them,
 * parses the reply into a MessageBean and reports to an OndoRequestListener. register and getCode
 * instead hand the request straight to DFHttp with a DFCallBack. saveUserInfo stores the
 * registered user in the "spnameuser" preferences, including real-name, anti-indulge and
 * red-packet fields, and ends by calling JPush.setAlias().
 */
package com.callenix.zuhaowan.ui.login.model;

import android.text.TextUtils;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.appinit.JPush;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterModel extends BaseModel {

    /**
     * Listener of the older register screen (RegisterPressenter): register and code results come
     * back as the server's message; both failures share onFailure.
     */
    public interface OndoRequestListener {
        void onRegisterSuccess(String msg);

        void onCodeSuccess(String msg);

        void onFailure(String msg, Exception e);
    }

    /**
     * Registers with username, password, phone and SMS code (Api.POST_REGISTERNEW).
     */
    public void doRegister(Map<String, String> params, final OndoRequestListener listener) {
        // Passing true makes a status-1 reply go to onRegisterSuccess.
        post(Api.POST_REGISTERNEW, params, true, listener);
    }

    /**
     * Asks for the registration SMS code (Api.POST_SMSCODE_NEW).
     */
    public void doCode(Map<String, String> params, final OndoRequestListener listener) {
        // Passing false routes a status-1 reply to onCodeSuccess; failures reach the same
        // onFailure as registration does.
        post(Api.POST_SMSCODE_NEW, params, false, listener);
    }

    /**
     * The register flag only picks which success method fires, and failure handling is identical
     * for both. params and listener are dereferenced without checks, so neither may be null.
     */
    private void post(String url, Map<String, String> params, final boolean register, final OndoRequestListener listener) {
        OkHttpUtils.ResultCallback<String> callback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                MessageBean messageBean = JsonUtils.json2Message(response);
                // Status 1 is the only success code. A parsed reply with status 0, for example,
                // becomes onFailure with the server's own message and a null exception. A reply
                // that cannot be parsed gives a null MessageBean and gets the fixed "请求失败" text
                // instead.
                if (messageBean != null && messageBean.getStatus() == 1) {
                    if (register) {
                        listener.onRegisterSuccess(messageBean.getMessage());
                    } else {
                        listener.onCodeSuccess(messageBean.getMessage());
                    }
                } else if (messageBean != null) {
                    listener.onFailure(messageBean.getMessage(), null);
                } else {
                    listener.onFailure("请求失败", null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport errors reuse the fixed text but pass the exception along, so a
                // listener can tell them apart from server rejections by a non-null e.
                listener.onFailure("请求失败", e);
            }
        };
        List<OkHttpUtils.Param> param = new ArrayList<>();
        // Each map entry becomes one Param in the map's iteration order; an empty map yields an
        // empty list.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, callback, param);
    }

    public void register(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void getCode(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void saveUserInfo(UserBean userBean) {
        if (userBean != null) {
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserlogined", true);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserid", userBean.getId());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuseruserid", userBean.getUserid());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", userBean.getUsermoney());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", userBean.getUserdjmoney());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusertoken", userBean.getToken());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusernewhongbaostatus", userBean.getNew_hongbao_status());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusernewhongbaomessage", userBean.getNew_hongbao_message());
            // Real-name status is kept as a boolean: authname 1 gives true and any other value
            // gives false.
            SharedPreferencesUtils.setParam("spnameuser", "sphasrealname", userBean.getAuthname()==1);
            // antiIndulge is read without a null check, so the reply must carry it for the rest of
            // the save to run.
            SharedPreferencesUtils.setParam("spnameuser", "antiindulge_status", userBean.antiIndulge.status);
            SharedPreferencesUtils.setParam("spnameuser", "antiindulge_message", userBean.antiIndulge.message);
            // As in the other models, only 0 and 1 update spnameuserhasverifypay; other values
            // keep the stored one.
            if (userBean.getRent_verify() == 0) {
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", false);
            }else if (userBean.getRent_verify() == 1) {
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", true);
            }
            // Red-packet data is optional. When hb_info is present, its status is a numeric string
            // fed to Integer.parseInt: "1" passes, but "" throws NumberFormatException. Money and
            // rule are stored only when the status is 1.
            if (userBean.hb_info != null) {
                SharedPreferencesUtils.setParam("spnameuser", "hb_status", Integer.parseInt(userBean.hb_info.status));
                if (Integer.parseInt(userBean.hb_info.status) == 1){
                    SharedPreferencesUtils.setParam("spnameuser", "hb_monery", userBean.hb_info.hb_info.hb_money);
                    // hb_rule is parsed anew for each test, so a non-numeric rule throws before
                    // any rule label is written.
                    if (Integer.parseInt(userBean.hb_info.hb_info.hb_rule) == 1){
                        SharedPreferencesUtils.setParam("spnameuser", "hb_rule", "现金红包");
                    }else if(Integer.parseInt(userBean.hb_info.hb_info.hb_rule) == 2){
                        SharedPreferencesUtils.setParam("spnameuser", "hb_rule", "现金红包");
                    }else {
                        SharedPreferencesUtils.setParam("spnameuser", "hb_rule", "现金红包");
                    }
                }
            }
        }
        // This guard stops a null user from reaching the alias step, since the save block above
        // only skips writing.
        if (userBean == null) {
            return;
        }

        /**
         * 极光绑定账号
         */
        String userid = userBean.getUserid();
        // The alias is skipped only for a non-empty user id that fails isValidTagAndAlias; a null
        // or empty id still leads to setAlias.
        if (!TextUtils.isEmpty(userid)&&!MatcherUtils.isValidTagAndAlias(userid)){
            return;
        }
        L.e("JIGUANG_SETALIAS","RegisterModel_");
        JPush.setAlias();
    }
}
