/*
 * Saves a logged-in user's fields from a UserBean into the "spnameuser" private preference store
 * and then may register the push alias. It also forwards POST requests to the DFHttp singleton,
 * passing this model with each request. saveLoginUser writes, in order, the login flag, ids,
 * balances, token, hongbao fields, real-name flag, anti-indulge fields, the verify-pay flag and
 * the optional hb fields, and only then reaches the alias step.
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

/*
*登录model 持久化用户信息
* */
public class LoginModel2 extends BaseModel {

    /**
     * Hands the url, parameter map and callback to DFHttp's post, with this model as the second
     * argument.
     */
    public void postRequest(String url, HashMap<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    /**
     * Same call as postRequest, with identical arguments.
     */
    public void postRequestAlt(String url, HashMap<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    /**
     * A null bean writes nothing and returns at the later null check, so no alias is set. Non-null
     * data must carry a non-null antiIndulge, or the anti-indulge writes throw
     * NullPointerException.
     */
    public void saveLoginUser(UserBean data) {
        if (data != null) {
            SpUtil.putPrivateValue("spnameuser", "spnameuserlogined", true);
            SpUtil.putPrivateValue("spnameuser", "spnameuserid", data.getId());
            SpUtil.putPrivateValue("spnameuser", "spnameuseruserid", data.getUserid());
            SpUtil.putPrivateValue("spnameuser", "spnameusermoney", data.getUsermoney());
            SpUtil.putPrivateValue("spnameuser", "spnameuserjmoney", data.getUserdjmoney());
            SpUtil.putPrivateValue("spnameuser", "spnameusertoken", data.getToken());
            SpUtil.putPrivateValue("spnameuser", "spnameusernewhongbaostatus", data.getNew_hongbao_status());
            SpUtil.putPrivateValue("spnameuser", "spnameusernewhongbaomessage", data.getNew_hongbao_message());
            // Only authname 1 stores true; 0 or any other value stores false.
            SpUtil.putPrivateValue("spnameuser", "sphasrealname", (data.getAuthname() == 1) ? true : false);
            SpUtil.putPrivateValue("spnameuser", "antiindulge_status", data.antiIndulge.status);
            SpUtil.putPrivateValue("spnameuser", "antiindulge_message", data.antiIndulge.message);

            // A rent_verify other than 0 or 1, such as 2, writes nothing and leaves any earlier
            // flag in place.
            if (data.getRent_verify() == 0) {
                SpUtil.putPrivateValue("spnameuser", "spnameuserhasverifypay", false);
            } else if (data.getRent_verify() == 1) {
                SpUtil.putPrivateValue("spnameuser", "spnameuserhasverifypay", true);
            }
            // The hb status must be numeric text, or Integer.parseInt throws
            // NumberFormatException. Amount and rule are written only when it parses to 1, so "0"
            // keeps the previous hb_monery and hb_rule.
            if (data.hb_info != null) {
                SpUtil.putPrivateValue("spnameuser", "hb_status", Integer.parseInt(data.hb_info.status));
                if (Integer.parseInt(data.hb_info.status) == 1) {
                    SpUtil.putPrivateValue("spnameuser", "hb_monery", data.hb_info.hb_info.hb_money);
                    // hb_rule must also parse as an int, or this throws before any rule is stored.
                    if (Integer.parseInt(data.hb_info.hb_info.hb_rule) == 1) {
                        SpUtil.putPrivateValue("spnameuser", "hb_rule", "现金红包");
                    } else if (Integer.parseInt(data.hb_info.hb_info.hb_rule) == 2) {
                        SpUtil.putPrivateValue("spnameuser", "hb_rule", "现金红包");
                    } else {
                        SpUtil.putPrivateValue("spnameuser", "hb_rule", "现金红包");
                    }
                }

            }
        }
        if (data == null) {
            return;
        }
        String username = data.getUserid();
        //用户ID为空或符合别名规则时才设置推送别名
        if (!TextUtils.isEmpty(username) && !MatcherUtils.isValidTagAndAlias(username)) {
            return;
        }
        // setAlias takes no argument, so the userid checked above is not passed to it.
        L.e("JIGUANG_SETALIAS", "RegisterModel_");
        JPushHelper.setAlias();
    }
}
