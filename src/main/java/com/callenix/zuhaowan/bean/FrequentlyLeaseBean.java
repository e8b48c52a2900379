package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class FrequentlyLeaseBean {
    @SerializedName("id")
    private String id;
    @SerializedName("yx")
    private String yx;
    @SerializedName("pn")
    private String pn;
    @SerializedName("game_zone_name")
    private String game_zone_name;
    @SerializedName("game_server_name")
    private String game_server_name;
    @SerializedName("pmoney")
    private String pmoney;
    @SerializedName("jsm")
    private String jsm;
    @SerializedName("imgurl")
    private String imgurl;

    public String getId() {
        return id;
    }

    public String getYx() {
        return yx;
    }

    public String getPn() {
        return pn;
    }

    public String getGame_zone_name() {
        return game_zone_name;
    }

    public String getGame_server_name() {
        return game_server_name;
    }

    public String getPmoney() {
        return pmoney;
    }

    public String getJsm() {
        return jsm;
    }

    public String getImgurl() {
        return imgurl;
    }
}
