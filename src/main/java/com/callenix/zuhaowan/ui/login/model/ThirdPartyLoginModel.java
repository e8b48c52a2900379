/*
 * Posts the registration steps (phone, code, password, invite) through DFHttp, each with the
 * model, url, params and callback. It also saves a returned UserBean into the private spnameuser
 * preferences. After saving, it registers the push alias through JPushHelper, unless the user id
 * is non-empty and fails the alias check.
 */
package com.callenix.zuhaowan.ui.login.model;

import android.text.TextUtils;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.appinit.JPushHelper;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.utils.SpUtil;

import java.util.HashMap;

public class ThirdPartyLoginModel extends BaseModel {

    /**
     * 1:手机号码获取短信验证码
     */
    public void postRegisterPhone(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * 2:验证码
     */
    public void postRegisterCode(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * 3:注册
     */
    public void postRegisterPassword(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * 4:邀请码
     */
    public void postRegisterInvite(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserBean userBean) {
        if (userBean != null) {
            SpUtil.putPrivateValue("spnameuser", "spnameuserlogined", true);
            SpUtil.putPrivateValue("spnameuser", "spnameuserid", userBean.getId());
            SpUtil.putPrivateValue("spnameuser", "spnameuseruserid", userBean.getUserid());
            SpUtil.putPrivateValue("spnameuser", "spnameusermoney", userBean.getUsermoney());
            SpUtil.putPrivateValue("spnameuser", "spnameuserjmoney", userBean.getUserdjmoney());
            SpUtil.putPrivateValue("spnameuser", "spnameusertoken", userBean.getToken());
            SpUtil.putPrivateValue("spnameuser", "spnameusernewhongbaostatus", userBean.getNew_hongbao_status());
            SpUtil.putPrivateValue("spnameuser", "spnameusernewhongbaomessage", userBean.getNew_hongbao_message());

            // Authname is stored as a boolean: only exactly 1 gives true, and any other value,
            // such as 0 or 2, gives false.
            SpUtil.putPrivateValue("spnameuser", "sphasrealname", userBean.getAuthname() == 1 ? true : false);
            SpUtil.putPrivateValue("spnameuser", "antiindulge_status", userBean.antiIndulge.status);
            SpUtil.putPrivateValue("spnameuser", "antiindulge_message", userBean.antiIndulge.message);

            // Only 0 and 1 set the verify-pay flag. Any other rent_verify value leaves the flag
            // that was stored before.
            if (userBean.getRent_verify() == 0) {
                SpUtil.putPrivateValue("spnameuser", "spnameuserhasverifypay", false);
            } else if (userBean.getRent_verify() == 1) {
                SpUtil.putPrivateValue("spnameuser", "spnameuserhasverifypay", true);
            }
            // Status arrives as a string and is parsed to an int. A non-numeric value throws
            // NumberFormatException partway through, after the earlier keys have already been
            // written.
            if (userBean.hb_info != null) {
                SpUtil.putPrivateValue("spnameuser", "hb_status", Integer.parseInt(userBean.hb_info.status));
                // The amount and the rule are written only when status parses to 1. For any other
                // status, the earlier hb_monery and hb_rule values remain.
                if (Integer.parseInt(userBean.hb_info.status) == 1) {
                    SpUtil.putPrivateValue("spnameuser", "hb_monery", userBean.hb_info.hb_info.hb_money);
                    // The rule is also parsed before branching, so a non-numeric rule throws too.
                    // For 1, 2 and every other value, each branch writes a rule text under
                    // hb_rule.
                    if (Integer.parseInt(userBean.hb_info.hb_info.hb_rule) == 1) {
                        SpUtil.putPrivateValue("spnameuser", "hb_rule", "现金红包");
                    } else if (Integer.parseInt(userBean.hb_info.hb_info.hb_rule) == 2) {
                        SpUtil.putPrivateValue("spnameuser", "hb_rule", "现金红包");
                    } else {
                        SpUtil.putPrivateValue("spnameuser", "hb_rule", "现金红包");
                    }
                }
            }
        }
        // The null guard is repeated because the block above only skipped the writes. Without it,
        // getUserid would throw on a null bean.
        if (userBean == null) return;
        String alias = userBean.getUserid();
        // An empty alias goes straight on to setAlias. A non-empty alias must pass
        // MatcherUtils.isValidTagAndAlias, or the method returns without registering.
        if (!TextUtils.isEmpty(alias) && !MatcherUtils.isValidTagAndAlias(alias)) return;
        L.e("JIGUANG_SETALIAS", "LoginModel_");
        // setAlias is called with no argument, so the alias checked above only decides whether
        // this call happens.
        JPushHelper.setAlias();
    }
}
