package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class TimeLimitShelfTypeBean {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public String price;
}
