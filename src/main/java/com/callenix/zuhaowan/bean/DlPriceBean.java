package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class DlPriceBean {
    @SerializedName("price")
    private String price;
    @SerializedName("hours")
    private String hours;
    @SerializedName("expType")
    private String expType;
    @SerializedName("userPayMoney")
    private String userPayMoney;

    public String getPrice() {
        return price;
    }

    public String getHours() {
        return hours;
    }

    public String getExpType() {
        return expType;
    }

    public String getUserPayMoney() {
        return userPayMoney;
    }
}
