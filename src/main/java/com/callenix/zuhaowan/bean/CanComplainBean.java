package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Whether an order can be complained about: status 1 means yes, msg says why not.
 */
public class CanComplainBean {
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;

    public CanComplainBean(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
