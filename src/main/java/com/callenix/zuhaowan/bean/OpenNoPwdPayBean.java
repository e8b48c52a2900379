package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class OpenNoPwdPayBean {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
