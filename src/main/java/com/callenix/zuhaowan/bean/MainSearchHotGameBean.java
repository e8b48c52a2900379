package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class MainSearchHotGameBean {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("imgurl")
    private String imgurl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }
}
