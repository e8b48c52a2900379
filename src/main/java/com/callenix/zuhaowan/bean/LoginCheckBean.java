/*
 * Holds a phone string and a qlsuid string, read and written only through plain getters and
 * setters, with no check on either value.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class LoginCheckBean extends BaseBean{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String phone;
    private String qlsuid;

    public String getPhone() {
        return phone;
    }

    public String getQlsuid() {
        return qlsuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQlsuid(String qlsuid) {
        this.qlsuid = qlsuid;
    }
}
