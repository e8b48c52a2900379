package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Plain reply of the OkHttpUtils endpoints: status 1 is success, message the server text, data the payload as text.
 */
public class MessageBean {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private String data;

    public MessageBean(int status, String message, String data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
