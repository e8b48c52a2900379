/*
 * Holds three values, oid, qr and browser, that Gson fills from JSON keys of the same names, each
 * exposed through a getter and a setter.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class RechargeLaKaBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("oid")
    private String oid;
    @SerializedName("qr")
    private String qr;
    /**
     * An int, so a missing key leaves it 0.
     */
    @SerializedName("browser")
    private int browser;

    public int getBrowser() {
        return browser;
    }

    public void setBrowser(int browser) {
        this.browser = browser;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

}
