package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class LoLDwBean {
    @SerializedName("item_name")
    private String item_name;
    @SerializedName("item_value")
    private String item_value;

    public String getItem_name() {
        return item_name;
    }

    public String getItem_value() {
        return item_value;
    }
}
