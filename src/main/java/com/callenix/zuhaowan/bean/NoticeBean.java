package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class NoticeBean implements java.io.Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("pn")
    private String pn;
    @SerializedName("contnet")
    private String contnet;
    @SerializedName("t")
    private String t;

    public int getId() {
        return id;
    }

    public String getPn() {
        return pn;
    }

    public String getContnet() {
        return contnet;
    }

    public String getT() {
        return t;
    }
}
