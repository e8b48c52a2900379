package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;
import com.google.gson.annotations.SerializedName;

/**
 * Bus message: type names the action, num a count or index, value an optional text.
 */
public class MessageEventBean implements BaseEvent {
    @SerializedName("type")
    private String type;
    @SerializedName("num")
    private int num;
    @SerializedName("value")
    private String value;

    public MessageEventBean(String type, int num) {
        this.type = type;
        this.num = num;
    }

    public MessageEventBean(String type, int num, String value) {
        this.type = type;
        this.num = num;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public String getValue() {
        return value;
    }
}
