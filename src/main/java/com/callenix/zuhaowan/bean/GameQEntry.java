package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One zone of the boosting game query: name shown, value sent.
 */
public class GameQEntry {
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
