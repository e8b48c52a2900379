package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class RollNeedsBean {
    @SerializedName("userid")
    private String userid;
    @SerializedName("title")
    private String title;
    @SerializedName("nowtime")
    private String nowtime;

    public String getUserid() {
        return userid;
    }

    public String getTitle() {
        return title;
    }

    public String getNowtime() {
        return nowtime;
    }
}
