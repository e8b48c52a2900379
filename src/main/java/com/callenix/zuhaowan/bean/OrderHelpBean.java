package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class OrderHelpBean {
    @SerializedName("pn")
    private String pn;
    @SerializedName("h5url")
    private String h5url;

    public String getPn() {
        return pn;
    }

    public String getH5url() {
        return h5url;
    }
}
