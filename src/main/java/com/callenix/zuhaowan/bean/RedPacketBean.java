/*
 * Represents one red packet as returned by the server, with every server field bound by an
 * explicit @SerializedName, plus two flags set on the client.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class RedPacketBean extends BaseBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("id")
    public String id;
    @SerializedName("hbout")
    public String hbout;
    @SerializedName("recetime")
    public String recetime;
    @SerializedName("remark")
    public String remark;
    @SerializedName("outtime")
    public String outtime;
    @SerializedName("type")
    public int type;
    @SerializedName("memo")
    public String memo;
    @SerializedName("rent_fee")
    public String rent_fee;//租用费
    @SerializedName("is_expire")
    public int is_expire;//是否过期
    @SerializedName("user_id")
    public String userId;
    @SerializedName("ip")
    public String ip;
    @SerializedName("addtime")
    public String addtime;
    @SerializedName("usemoney")
    public double usemoney;
    @SerializedName("balance")
    public double balance;
    @SerializedName("money")
    public double money;
    @SerializedName("isActivation")
    public int isActivation;
    @SerializedName("needActivation")
    public int needActivation;
    @SerializedName("jkx_userid")
    public String jkxUserid;
    @SerializedName("issue")
    public int issue;
    @SerializedName("status")
    public int status;//状态 -1失效 3可用
    @SerializedName("type_str")
    public String type_str;
    /**
     * Has no annotation, so Gson fills it only from an isChecked key; otherwise it stays false
     * until client code sets it.
     */
    public boolean isChecked;//主动填写，不需要后台返回
    public boolean isCanUse;//主动填写，不需要后台返回

    /**
     * Returns the string type_str, not the int field type that is mapped from the JSON key type;
     * callers that need the number read type directly.
     */
    public String getType() {
        return type_str;
    }
}
