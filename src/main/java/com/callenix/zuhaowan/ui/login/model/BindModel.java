/*
 * Sends the phone-binding requests as POSTs through the DFHttp singleton, then saves a returned
 * user to the "spnameuser" preferences and registers a push alias. The request methods have
 * identical bodies. What each one asks the server for depends only on the url and params the
 * caller passes. Results come back only through the DFCallBack. The caller then hands the parsed
 * UserBean to saveUserInfo.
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
 * @Description: 绑定
 */
public class BindModel extends BaseModel {

    /**
     * This model object is handed to post together with the request. The method returns at once,
     * and the outcome arrives asynchronously on callBack.
     */
    public void bind(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * Uses POST, like the other request methods, so a code request needs its phone or type fields
     * in params, not in the url.
     */
    public void getCode(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void registerBind(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    public void postUnbind(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * 保存用户数据
     *
     * @param user 用户信息
     */
    public void saveUserInfo(UserBean user) {
        if (user != null) {

            // Only the listed keys are replaced. Keys that LoginModel also writes, such as
            // real-name, anti-indulgence or red-packet values, keep their earlier contents after a
            // bind.
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserlogined", true);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserid", user.getId());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuseruserid", user.getUserid());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", user.getUsermoney());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", user.getUserdjmoney());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusertoken", user.getToken());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusernewhongbaostatus", user.getNew_hongbao_status());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusernewhongbaomessage", user.getNew_hongbao_message());

            //rent_verify: 0 未验证，1 已验证，其他值不修改
            if (user.getRent_verify() == 0) {
                // rent_verify 1 sets the flag true and 0 sets it false. Any other number leaves
                // the stored flag unchanged.
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", false);
            } else if (user.getRent_verify() == 1) {
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", true);
            }

        }
        // 增加极光 默认设置别名
        if (user == null)
            return;
        String setAlias = user.getUserid();
        // With userid "" the check passes and setAlias runs. A non-empty userid that fails
        // isValidTagAndAlias returns before the alias is set.
        if (!TextUtils.isEmpty(setAlias) && !MatcherUtils.isValidTagAndAlias(setAlias))
            return;
        L.e("JIGUANG_SETALIAS", "BindModel_");
        JPush.setAlias();
    }

}
