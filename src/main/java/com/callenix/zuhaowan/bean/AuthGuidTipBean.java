package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class AuthGuidTipBean {
    @SerializedName("text")
    private String text;
    @SerializedName("url")
    private String url;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
