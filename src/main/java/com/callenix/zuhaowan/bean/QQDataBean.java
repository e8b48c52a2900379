package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class QQDataBean {
    @SerializedName("kf_qq")
    private String[] kf_qq;

    public String[] getKf_qq() {
        return kf_qq;
    }
}
