/*
 * Gson fills these public fields from the JSON keys given in @SerializedName; only buyer_r_f is an
 * int, and the rest are Strings.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class RentAppraiseBean extends BaseBean {

    @SerializedName("buyer_r_t")
    public String buyerRT;
    @SerializedName("buyer_r_n")
    public String buyerRN;
    @SerializedName("buyer_r_id")
    public String buyerRId;
    /**
     * Because this is an int, a missing key leaves 0 and a non-numeric value makes Gson parsing
     * fail.
     */
    @SerializedName("buyer_r_f")
    public int buyerRF;
    @SerializedName("saler_r_n")
    public String salerRN;
    @SerializedName("buyer_userid")
    public String buyerUserid;
    @SerializedName("buyer_head_img")
    public String buyer_head_img;

}
