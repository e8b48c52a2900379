package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An account as a rent-list row shows it: the keys the recommended and "may like" account lists
 * (AccountRecommBean, HomeMayLikeBean) share.
 */
public class RentRowBean {
    @SerializedName("pn")
    private String pn;
    @SerializedName("imgurl")
    private String imgurl;
    @SerializedName("yx")
    private String yx;
    @SerializedName("game_zone_name")
    private String game_zone_name;
    @SerializedName("game_server_name")
    private String game_server_name;
    @SerializedName("pmoney")
    private double pmoney;
    @SerializedName("account")
    private double account;
    @SerializedName("szq")
    private String szq;
    @SerializedName("bzmoney")
    private String bzmoney;
    @SerializedName("em")
    private String em;
    @SerializedName("zt")
    private String zt;
    @SerializedName("offline")
    private String offline;
    @SerializedName("hao_top")
    private String hao_top;
    @SerializedName("insure_id")
    private String insure_id;
    @SerializedName("jkx_userdj")
    private String jkx_userdj;
    @SerializedName("bespeak_allow")
    private String bespeak_allow;
    @SerializedName("maintenance_status")
    private int maintenance_status;
    @SerializedName("quick_login_status")
    public int quick_login_status;

    public String getPn() {
        return pn;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getYx() {
        return yx;
    }

    public String getGame_zone_name() {
        return game_zone_name;
    }

    public String getGame_server_name() {
        return game_server_name;
    }

    public double getPmoney() {
        return pmoney;
    }

    public double getAccount() {
        return account;
    }

    public String getSzq() {
        return szq;
    }

    public String getBzmoney() {
        return bzmoney;
    }

    public String getEm() {
        return em;
    }

    public String getZt() {
        return zt;
    }

    public String getOffline() {
        return offline;
    }

    public String getHao_top() {
        return hao_top;
    }

    public String getInsure_id() {
        return insure_id;
    }

    public String getJkx_userdj() {
        return jkx_userdj;
    }

    public String getBespeak_allow() {
        return bespeak_allow;
    }

    public int getMaintenance_status() {
        return maintenance_status;
    }
}
