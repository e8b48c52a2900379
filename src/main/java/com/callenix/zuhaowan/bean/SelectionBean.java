package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class SelectionBean {
    @SerializedName("selectId")
    public String selectId;
    @SerializedName("selectName")
    public String selectName;
    @SerializedName("positon")
    public int positon;
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;

    public SelectionBean() {
    }

    public SelectionBean(String selectId, String selectName, int positon, String key, String value) {
        this.selectId = selectId;
        this.selectName = selectName;
        this.positon = positon;
        this.key = key;
        this.value = value;
    }

    public String getSelectId() {
        return selectId;
    }

    public String getSelectName() {
        return selectName;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
