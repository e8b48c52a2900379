/*
 * Carries one money-detail record parsed by Gson. Six fields accept either a jkx_ key or a charge_
 * key, so the one class reads two JSON shapes.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class MoneyDetailBean {
    /**
     * With no annotation, Gson still fills this from an isClick key if one is present.
     */
    public boolean isClick;

    public String jkx_lx;
    public String id;
    public String jkx_userdjmoney;

    /**
     * Gson reads the value key or its alternate into the field; if both appear, the last one
     * parsed wins.
     */
    @SerializedName(value = "jkx_money",alternate = {"charge_value"})
    public String jkx_money;
    @SerializedName(value = "jkx_usermoney",alternate = {"charge_ye"})
    public String jkx_usermoney;
    @SerializedName(value = "jkx_mc",alternate = {"charge_haoma"})
    public String jkx_mc;
    @SerializedName(value = "jkx_charge_id",alternate = {"charge_id"})
    public String jkx_charge_id;
    @SerializedName(value = "jkx_tjtimer",alternate = {"charge_timer"})
    public String jkx_tjtimer;
    @SerializedName(value = "jkx_bz",alternate = {"charge_game_cp"})
    public String jkx_bz;
    public String jkx_userid;

}
