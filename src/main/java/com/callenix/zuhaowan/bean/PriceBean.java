/*
 * Holds numeric prices that Gson fills from the JSON keys named in each @SerializedName; a key
 * missing from the JSON leaves its field at 0.0.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class PriceBean extends BaseBean {

    @SerializedName("p5")
    public double p5;
    @SerializedName("p8")
    public double p8;
    @SerializedName("p168")
    public double p168;
    @SerializedName("p24")
    public double p24;
    @SerializedName("p10")
    public double p10;
    @SerializedName("pmoney")
    public double pmoney;
}
