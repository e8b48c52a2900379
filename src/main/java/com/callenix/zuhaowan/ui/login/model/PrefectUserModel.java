/*
 * Posts the profile-completion request and saves the returned PrefectBean to the "spnameuser"
 * preferences as the logged-in session.
 */
package com.callenix.zuhaowan.ui.login.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.bean.PrefectBean;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class PrefectUserModel extends BaseModel {

    /**
     * 完善用户资料
     */
    public void prefectUser(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(PrefectBean bean) {
        if (bean != null) {

            SharedPreferencesUtils.setParam("spnameuser", "spnameuserlogined", true);
            // Only the login flag, the userid taken from getJkxUserid and the token are written.
            // id, balances and other keys keep earlier values, and no push alias is set.
            SharedPreferencesUtils.setParam("spnameuser", "spnameuseruserid", bean.getJkxUserid());
            SharedPreferencesUtils.setParam("spnameuser", "spnameusertoken", bean.getToken());
        }

    }
}
