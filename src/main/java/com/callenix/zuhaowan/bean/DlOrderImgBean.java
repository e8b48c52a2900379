package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class DlOrderImgBean {
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("explain")
    private String explain;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getExplain() {
        return explain;
    }
}
