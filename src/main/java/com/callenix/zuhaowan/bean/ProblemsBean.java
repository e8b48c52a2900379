package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class ProblemsBean {
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("title")
    public String title;
}
