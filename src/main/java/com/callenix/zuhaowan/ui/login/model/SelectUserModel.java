/*
 * Model for choosing and binding an account. bindUser posts through the shared DFHttp client, and
 * saveUserInfo writes the chosen user into the "spnameuser" preferences. Unlike the register
 * models, it stops after saving and makes no JPush call.
 */
package com.callenix.zuhaowan.ui.login.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class SelectUserModel extends BaseModel {

    public void bindUser(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void saveUserInfo(UserBean userBean) {
        if (userBean != null) {
            // A null user writes nothing. Otherwise the logged-in flag, ids, balances, token and
            // new-red-packet fields go under the same keys the register models write.
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserlogined", true);
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserid", userBean.getId());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuseruserid", userBean.getUserid());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusermoney", userBean.getUsermoney());
            SharedPreferencesUtils.setParam("spnameuser", "spnameuserjmoney", userBean.getUserdjmoney());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusertoken", userBean.getToken());
            SharedPreferencesUtils.setParam("spnameuser","spnameusernewhongbaostatus",userBean.getNew_hongbao_status());
            SharedPreferencesUtils.setParam("spnameuser","spnameusernewhongbaomessage",userBean.getNew_hongbao_message());
            // rent_verify values other than 0 or 1 leave spnameuserhasverifypay as previously
            // stored; a value of 2, for example, changes nothing.
            if (userBean.getRent_verify() == 0) {
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", false);
            }else if (userBean.getRent_verify() == 1) {
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", true);
            }
        }
    }
}
