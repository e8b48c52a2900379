package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class GameRuleBean {
    @SerializedName("gtype")
    private String gtype;

    public String getGtype() {
        return gtype;
    }
}
