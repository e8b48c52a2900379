/*
 * Holds one record of six string fields bound by @SerializedName to JSON keys, plus a toString
 * that dumps them. toString first hands the call to Robust's PatchProxy, and only when no patch
 * handles it does the local string building run.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DlTsDetailBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("remark")
    private String remark;
    @SerializedName("user_type")
    private String userType;
    @SerializedName("ts_detail")
    private String tsDetail;
    @SerializedName("ts_time")
    private String tsTime;
    @SerializedName("plat")
    private String plat;
    @SerializedName("plat_detail")
    private String platDetail;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setTsDetail(String tsDetail) {
        this.tsDetail = tsDetail;
    }

    public void setTsTime(String tsTime) {
        this.tsTime = tsTime;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public void setPlatDetail(String platDetail) {
        this.platDetail = platDetail;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserType() {
        return userType;
    }

    public String getTsDetail() {
        return tsDetail;
    }

    public String getTsTime() {
        return tsTime;
    }

    public String getPlat() {
        return plat;
    }

    public String getPlatDetail() {
        return platDetail;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1350, new Class[0], String.class);
        // When a patch reports the call as supported, its result replaces this method's body
        // entirely; otherwise execution falls through to the local formatting.
        if (result.isSupported) {
            return (String) result.result;
        }
        // Each value is wrapped in single quotes by plain concatenation, so a null field prints as
        // remark='null', which looks the same as the literal text "null".
        return "TsDetailBean{" +
                "remark='" + remark + '\'' +
                ", userType='" + userType + '\'' +
                ", tsDetail='" + tsDetail + '\'' +
                ", tsTime='" + tsTime + '\'' +
                ", plat='" + plat + '\'' +
                ", platDetail='" + platDetail + '\'' +
                '}';
    }
}
