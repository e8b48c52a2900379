/*
 * Model for the register-and-bind step. Its three request methods are pass-through POSTs through
 * the shared DFHttp client; each passes the caller's URL, parameters and callback, with this model
 * as the second argument. saveUserInfo writes a logged-in user's fields into the "spnameuser"
 * preferences and then calls JPush.setAlias(). The model keeps no state of its own, so what it
 * shares with the other login models is that preferences file and its key names.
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

public class RegisterBindModel extends BaseModel {
    /**
     * 注册绑定
     */
    public void registerBind(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void getCode(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void postRegisterVerify(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void saveUserInfo(UserBean userBean) {
        if (userBean != null) {
            // The logged-in flag is written first, followed by the ids, balances, token and
            // new-red-packet fields under the same keys SelectUserModel uses.
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserlogined", true);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserid", userBean.getId());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuseruserid", userBean.getUserid());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", userBean.getUsermoney());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", userBean.getUserdjmoney());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusertoken", userBean.getToken());
            SharedPreferencesUtils.setParam("spnameuser","spnameusernewhongbaostatus",userBean.getNew_hongbao_status());
            SharedPreferencesUtils.setParam("spnameuser","spnameusernewhongbaomessage",userBean.getNew_hongbao_message());
            // Only 0 and 1 are mapped here; a rent_verify of 2, for example, writes nothing and
            // leaves whatever spnameuserhasverifypay held from an earlier login.
            if (userBean.getRent_verify() == 0) {
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", false);
            }else if (userBean.getRent_verify() == 1) {
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", true);
            }
        }
        // The save block above already skips a null user; this return also keeps the alias step
        // below from running without one.
        if (userBean == null) {
            return;
        }

        /**
         * 极光绑定账号
         */
        String userid = userBean.getUserid();
        // The alias is skipped only when the user id is non-empty and fails
        // MatcherUtils.isValidTagAndAlias; a null or empty id falls through, so setAlias still
        // runs.
        if (!TextUtils.isEmpty(userid)&&!MatcherUtils.isValidTagAndAlias(userid)){
            return;
        }
        L.e("JIGUANG_SETALIAS","RegisterBindModel_");
        JPush.setAlias();

    }
}
