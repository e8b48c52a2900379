package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class CheckStatusBean {
    @SerializedName("pay_status")
    private int pay_status;

    public int getPay_status() {
        return pay_status;
    }
}
