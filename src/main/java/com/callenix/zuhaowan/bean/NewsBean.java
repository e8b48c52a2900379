package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class NewsBean extends ReadableMsgBean {
    @SerializedName("add_time")
    private long add_time;

    public long getAdd_time() {
        return add_time;
    }
}
