package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class LimitRedPacketBean {
    @SerializedName("money")
    private String money;
    @SerializedName("use_threshold")
    private String use_threshold;
    @SerializedName("count_down")
    private int count_down;

    public String getMoney() {
        return money;
    }

    public String getUse_threshold() {
        return use_threshold;
    }

    public int getCount_down() {
        return count_down;
    }
}
