/*
 * Gson-mapped order-status response, where each field is filled from the JSON key named in its
 * annotation.
 */
package com.callenix.autologin.orderstatus.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class OrderStatusBean extends BaseBean {

    /**
     * Keys absent from the JSON leave ints at 0 and strings null.
     */
    @SerializedName("zt")
    public int zt;
    @SerializedName("systime")
    public String systime;
    @SerializedName("etimer")
    public String etimer;
    @SerializedName("offline")
    public int offline;

    @SerializedName("AppVSNoWord")
    public int AppVSNoWord;

    @SerializedName("AppHallNoWord")
    public int AppHallNoWord;

}
