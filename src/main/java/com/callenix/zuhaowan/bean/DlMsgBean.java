package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class DlMsgBean {
    @SerializedName("sender")
    private String sender;
    @SerializedName("content")
    private String content;

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }
}
