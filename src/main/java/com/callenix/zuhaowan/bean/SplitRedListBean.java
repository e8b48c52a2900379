package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class SplitRedListBean {
    @SerializedName("money")
    private String money;
    @SerializedName("img")
    private String img;

    public String getMoney() {
        return money;
    }

    public String getImg() {
        return img;
    }
}
