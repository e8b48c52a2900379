package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class MoveBean {
    @SerializedName("id")
    private String id;
    @SerializedName("gameid")
    private String gameid;

    public String getId() {
        return id;
    }

    public String getGameid() {
        return gameid;
    }
}
