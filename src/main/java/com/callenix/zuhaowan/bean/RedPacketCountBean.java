/*
 * Gson fills an int hbCount and a double money from JSON; missing keys leave them 0.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class RedPacketCountBean  extends BaseBean{
    @SerializedName("hbCount")
    public int hbCount;
    @SerializedName("money")
    public double money;
}
