package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class GameSxBean {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
