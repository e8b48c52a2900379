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

public class RegisterModel extends BaseModel {
    public void register(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    public void getCode(String url, HashMap<String, Object> param, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, param, callBack);
    }

    /**
     * Stores the user, real-name, anti-indulge and red packet state, then sets the push alias; a
     * null bean writes nothing.
     */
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
            // Only an authname of exactly 1 stores true; every other value stores false.
            SharedPreferencesUtils.setParam("spnameuser", "sphasrealname", userBean.getAuthname()==1);
            SharedPreferencesUtils.setParam("spnameuser", "antiindulge_status", userBean.antiIndulge.status);
            SharedPreferencesUtils.setParam("spnameuser", "antiindulge_message", userBean.antiIndulge.message);
            // A rent_verify other than 0 or 1 keeps the previously stored flag.
            if (userBean.getRent_verify() == 0) {
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", false);
            }else if (userBean.getRent_verify() == 1) {
                SharedPreferencesUtils.setParam("spnameuser", "spnameuserhasverifypay", true);
            }
            if (userBean.hb_info != null) {
                // Status is stored as an int, so hb_info.status must be a numeric string or
                // parseInt throws NumberFormatException; the nested hb_rule must be numeric as
                // well.
                SharedPreferencesUtils.setParam("spnameuser", "hb_status", Integer.parseInt(userBean.hb_info.status));
                // Money and rule are written only when status is 1, so any earlier hb_monery and
                // hb_rule values stay as they were for other statuses.
                if (Integer.parseInt(userBean.hb_info.status) == 1){
                    SharedPreferencesUtils.setParam("spnameuser", "hb_monery", userBean.hb_info.hb_info.hb_money);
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
        if (userBean == null) {
            return;
        }

        /**
         * 极光绑定账号
         */
        String userid = userBean.getUserid();
        // Only a non-empty userid that fails the check skips the alias; an empty or null userid
        // still reaches setAlias.
        if (!TextUtils.isEmpty(userid)&&!MatcherUtils.isValidTagAndAlias(userid)){
            return;
        }
        L.e("JIGUANG_SETALIAS","RegisterModel_");
        JPush.setAlias();
    }
}
