/*
 * Maps the JSON keys jkx_userdjmoney and jkx_usermoney onto the shorter fields userdjmoney and
 * usermoney, kept as strings just as they are received.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class RechargeResultBean extends BaseBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only the annotation string ties this field to the JSON, so renaming the field keeps parsing
     * intact.
     */
    @SerializedName("jkx_userdjmoney")
    private String userdjmoney;
    @SerializedName("jkx_usermoney")
    private String usermoney;

    public String getUserdjmoney() {
        return userdjmoney;
    }

    public void setUserdjmoney(String userdjmoney) {
        this.userdjmoney = userdjmoney;
    }

    public String getUsermoney() {
        return usermoney;
    }

    public void setUsermoney(String usermoney) {
        this.usermoney = usermoney;
    }
}
