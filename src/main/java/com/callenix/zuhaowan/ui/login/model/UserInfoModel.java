/*
 * Sends POST requests through DFHttp and saves a UserBean into the "spnameuser" preference store:
 * login flag, ids, balances, token, hongbao status and message, and the verify-pay flag.
 */
package com.callenix.zuhaowan.ui.login.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.utils.SpUtil;

import java.util.HashMap;

/*
*通用的post请求
* */

    public class UserInfoModel  extends BaseModel {

        /**
         * Passes this model to DFHttp's post along with the url, map and callback.
         */
        public void postRequest(String url, HashMap<String, Object> map, DFCallBack callBack) {
            DFHttp.getInstance().post(url, this, map, callBack);
        }

        //保存用户信息

        public void saveUserInfo(UserBean data){
            // Null data writes nothing. Unlike LoginModel2.saveLoginUser, this writes no
            // real-name, anti-indulge or hb keys and sets no push alias.
            if (data != null) {
                SpUtil.putPrivateValue("spnameuser", "spnameuserlogined", true);
                SpUtil.putPrivateValue("spnameuser", "spnameuserid", data.getId());
                SpUtil.putPrivateValue("spnameuser", "spnameuseruserid", data.getUserid());
                SpUtil.putPrivateValue("spnameuser", "spnameusermoney", data.getUsermoney());
                SpUtil.putPrivateValue("spnameuser", "spnameuserjmoney", data.getUserdjmoney());
                SpUtil.putPrivateValue("spnameuser", "spnameusertoken", data.getToken());
                SpUtil.putPrivateValue("spnameuser", "spnameusernewhongbaostatus", data.getNew_hongbao_status());
                SpUtil.putPrivateValue("spnameuser", "spnameusernewhongbaomessage", data.getNew_hongbao_message());
                // Only 0 or 1 changes the stored verify-pay flag; any other value keeps the old
                // one.
                if (data.getRent_verify() == 0) {
                    SpUtil.putPrivateValue("spnameuser", "spnameuserhasverifypay", false);
                } else if (data.getRent_verify() == 1) {
                    SpUtil.putPrivateValue("spnameuser", "spnameuserhasverifypay", true);
                }
            }
        }

    }
