package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A message with its read flag: id, title, content and is_read, under the same keys for news
 * (NewsBean) and system messages (SystemMsgBean).
 */
public class ReadableMsgBean {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("is_read")
    private int is_read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
