package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class IpRegionData {
    @SerializedName("pid")
    private int pid;
    @SerializedName("pname")
    private String pname;
    @SerializedName("cid")
    private int cid;
    @SerializedName("cname")
    private String cname;

    public int getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public int getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }
}
