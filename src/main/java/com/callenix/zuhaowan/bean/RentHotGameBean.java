package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class RentHotGameBean {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("app_logo")
    private String app_logo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getApp_logo() {
        return app_logo;
    }
}
