package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class GameServiceBean {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
