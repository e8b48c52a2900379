package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class DefaultRedPacketBean {
    @SerializedName("count")
    private int count;
    @SerializedName("account")
    private String account;
    @SerializedName("info")
    private RedPacketBean info;

    public int getCount() {
        return count;
    }

    public String getAccount() {
        return account;
    }

    public RedPacketBean getInfo() {
        return info;
    }
}
