package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class IndexIndicatorItemBean {
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("type")
    public int type;
    @SerializedName("isSelect")
    public boolean isSelect;

    public IndexIndicatorItemBean(String title, String subtitle, int type) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
    }
}
