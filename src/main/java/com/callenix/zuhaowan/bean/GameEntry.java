package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class GameEntry extends GameItemBean {
    @SerializedName("tag")
    private String tag;

    public String getTag() {
        return tag;
    }
}
