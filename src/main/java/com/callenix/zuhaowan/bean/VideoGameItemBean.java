package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class VideoGameItemBean {
    @SerializedName("gid")
    private String gid;
    @SerializedName("gname")
    private String gname;

    public String getGid() {
        return gid;
    }

    public String getGname() {
        return gname;
    }
}
