/*
 * Sends the quick-login requests through the DFHttp singleton: POSTs for logins and SMS codes, and
 * a GET for the phone number. It then stores the returned user in the "spnameuser" preferences.
 * Network results arrive only through DFCallBack. The caller passes the parsed UserBean into
 * saveUserInfo, which writes the same key set as LoginModel, including red-packet settings, and
 * then registers a push alias.
 */
package com.callenix.zuhaowan.ui.login.model;

import android.text.TextUtils;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.appinit.JPush;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * @Description: 快速登录
 */
public class PhoneQuickModel extends BaseModel {
    /**
     * The login methods here have identical bodies. The login type is chosen only by the url and
     * params the caller builds.
     */
    public void login(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void loginQQ(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void loginWX(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }


    /**
     * 获取验证码
     *
     * @param url
     * @param params
     * @param callBack
     */
    public void getSmsCode(String url, HashMap<String, Object> params, DFCallBack callBack) {
        // The SMS code is requested by POST, so the phone number and any type field go in params.
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * 获取手机号
     *
     * @param url
     * @param callBack
     */
    public void getPhone(String url, DFCallBack callBack) {
        // Nothing is sent but the url, and the phone number comes back on callBack, not as a
        // return value.
        DFHttp.getInstance().get(url, this, callBack);
    }


    /**
     * 保存用户数据
     *
     * @param user 用户信息
     */
    public void saveUserInfo(UserBean user) {
        if (user != null) {

            // This file shares its keys with the other login models, so a quick login overwrites a
            // session saved earlier by any of them.
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserlogined", true);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserid", user.getId());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuseruserid", user.getUserid());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", user.getUsermoney());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", user.getUserdjmoney());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusertoken", user.getToken());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusernewhongbaostatus", user.getNew_hongbao_status());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusernewhongbaomessage", user.getNew_hongbao_message());
            //是否实名认证：1表示已实名认证
            SharedPreferencesUtils.setParam("spnameuser", "sphasrealname", user.getAuthname() == 1);
            //防沉迷
            SharedPreferencesUtils.setParam("spnameuser", "antiindulge_status", user.antiIndulge.status);
            SharedPreferencesUtils.setParam("spnameuser", "antiindulge_message", user.antiIndulge.message);
            // Token expiry and cookie stamp are copied from public fields unchanged.
            SharedPreferencesUtils.setParam("spnameuser", "token_end_time", user.token_end_time);
            SharedPreferencesUtils.setParam("spnameuser", "cookie_secure_stamp", user.cookie_secure_stamp);

            //rent_verify: 0 未验证，1 已验证，其他值不修改
            if (user.getRent_verify() == 0) {
                // rent_verify 0 stores false and 1 stores true. Other values, such as 2, keep the
                // flag from a previous login.
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", false);
            } else if (user.getRent_verify() == 1) {
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", true);
            }

            //hb_status:1开启
            if (user.hb_info != null) {
                // Example: status "1" stores 1 and also saves hb_monery and hb_rule. "0" stores
                // only hb_status. Non-numeric text throws NumberFormatException after the earlier
                // keys were saved.
                SharedPreferencesUtils.setParam("spnameuser", "hb_status", Integer.parseInt(user.hb_info.status));

                if (Integer.parseInt(user.hb_info.status) == 1) {//开启状态
                    // Reads the nested hb_info inside the outer hb_info. The key spelling
                    // "hb_monery" must match wherever it is read.
                    SharedPreferencesUtils.setParam("spnameuser", "hb_monery", user.hb_info.hb_info.hb_money);

                    // Every numeric hb_rule stores the same label. The string is parsed on each
                    // comparison, so it must hold an integer.
                    if (Integer.parseInt(user.hb_info.hb_info.hb_rule) == 1) {//现金红包
                        SharedPreferencesUtils.setParam("spnameuser", "hb_rule", "现金红包");
                    } else if (Integer.parseInt(user.hb_info.hb_info.hb_rule) == 2) {
                        SharedPreferencesUtils.setParam("spnameuser", "hb_rule", "现金红包");
                    } else {
                        SharedPreferencesUtils.setParam("spnameuser", "hb_rule", "现金红包");
                    }
                }
            }

        }
        if (user == null)
            return;
        // 增加极光 默认设置别名
        String setAlias = user.getUserid();
        // userid "" passes this check and setAlias runs. A non-empty userid rejected by
        // isValidTagAndAlias returns before the alias is set.
        if (!TextUtils.isEmpty(setAlias) && !MatcherUtils.isValidTagAndAlias(setAlias))
            return;
        L.e("JIGUANG_SETALIAS", "LoginModel_");
        JPush.setAlias();
    }
}
