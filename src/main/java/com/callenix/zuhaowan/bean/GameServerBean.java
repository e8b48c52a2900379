package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class GameServerBean {
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
