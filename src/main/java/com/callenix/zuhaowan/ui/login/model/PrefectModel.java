/*
 * Posts profile-completion data through DFHttp. When a PrefectBean is supplied, it records the
 * logged-in flag, the user id and the token in the private spnameuser preferences.
 */
package com.callenix.zuhaowan.ui.login.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.bean.PrefectBean;
import com.callenix.zuhaowan.utils.SpUtil;

import java.util.HashMap;

/**
 * 完善资料model
 */
public class PrefectModel extends BaseModel {

    /**
     * 完善资料
     */
    public void postPrefect(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(PrefectBean userBean) {
        // A null bean writes nothing, so any login values saved earlier stay as they were.
        if (userBean != null) {
            SpUtil.putPrivateValue("spnameuser", "spnameuserlogined", true);
            SpUtil.putPrivateValue("spnameuser", "spnameuseruserid", userBean.getJkxUserid());
            SpUtil.putPrivateValue("spnameuser", "spnameusertoken", userBean.getToken());
        }
    }
}
