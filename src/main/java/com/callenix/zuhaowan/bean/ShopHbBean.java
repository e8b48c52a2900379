/*
 * Flat JSON record with public fields. Amounts and outtime stay as strings, and status is an int
 * that reads 0 when absent.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class ShopHbBean  extends BaseBean {

    @SerializedName("outtime")
    public String outtime;
    @SerializedName("memo")
    public String memo;
    @SerializedName("name")
    public String name;
    @SerializedName("status_msg")
    public String statusMsg;
    @SerializedName("money")
    public String money;
    @SerializedName("status")
    public int status;
    @SerializedName("id")
    public String id;
    @SerializedName("usemoney")
    public String usemoney;
    @SerializedName("hid")
    public String hid;
    /**
     * Has no annotation, so it maps only from a key named "isChecked" and is false otherwise.
     */
    public boolean isChecked;
}
