package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One JPush message as the receiver unpacks it: type picks the screen, text carries its id, content the link or number.
 */
public class PushBean {
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("text")
    private String text;
    @SerializedName("content")
    public String content;
    @SerializedName("uriActivity")
    private String uriActivity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUriActivity() {
        return uriActivity;
    }

    public void setUriActivity(String uriActivity) {
        this.uriActivity = uriActivity;
    }
}
