package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class MineVipBean {
    @SerializedName("combo_id")
    private String combo_id;
    @SerializedName("combo_name")
    private String combo_name;
    @SerializedName("cost")
    private String cost;
    @SerializedName("days")
    private String days;
    @SerializedName("discount_price")
    private String discount_price;

    public String getCombo_id() {
        return combo_id;
    }

    public String getCombo_name() {
        return combo_name;
    }

    public String getCost() {
        return cost;
    }

    public String getDays() {
        return days;
    }

    public String getDiscount_price() {
        return discount_price;
    }
}
