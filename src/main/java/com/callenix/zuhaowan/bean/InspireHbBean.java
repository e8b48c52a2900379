/*
 * Holds three string values with one getter and one setter each and no other logic; every field
 * starts as null and is stored exactly as given, so any numeric parsing of these values is left to
 * callers.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class InspireHbBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String expire;
    private String hb_money;
    private String use_limit_msg;

    public String getExpire() {
        return expire;
    }

    public String getHb_money() {
        return hb_money;
    }

    public String getUse_limit_msg() {
        return use_limit_msg;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setHb_money(String hb_money) {
        this.hb_money = hb_money;
    }

    public void setUse_limit_msg(String use_limit_msg) {
        this.use_limit_msg = use_limit_msg;
    }
}
