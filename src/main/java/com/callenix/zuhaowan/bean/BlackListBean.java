package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class BlackListBean {
    @SerializedName("id")
    private String id;
    @SerializedName("buserid")
    private String buserid;
    @SerializedName("buserid_str")
    private String buserid_str;
    @SerializedName("in_my_black_list")
    private int in_my_black_list;
    @SerializedName("num")
    private String num;
    @SerializedName("remark")
    private String remark;
    @SerializedName("t")
    private String t;
    @SerializedName("userdj")
    private int userdj;

    public String getId() {
        return id;
    }

    public String getBuserid() {
        return buserid;
    }

    public String getBuserid_str() {
        return buserid_str;
    }

    public int getIn_my_black_list() {
        return in_my_black_list;
    }

    public void setIn_my_black_list(int in_my_black_list) {
        this.in_my_black_list = in_my_black_list;
    }

    public String getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public String getT() {
        return t;
    }

    public int getUserdj() {
        return userdj;
    }
}
