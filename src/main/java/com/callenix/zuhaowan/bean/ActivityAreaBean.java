package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class ActivityAreaBean {
    @SerializedName("title")
    private String title;
    @SerializedName("img_path")
    private String img_path;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getUrl() {
        return url;
    }
}
