/*
 * Holds one record parsed by Gson, adding these fields to whatever BaseBean declares. Every
 * private field has a getter and setter pair. The public fields has_rent_give, rentGiveRemark,
 * account, is_have_shop_hb, shopHbDesc and quick_login_status have no accessors and are read and
 * written directly. Most values stay strings as sent; only the ints, doubles and boolean get
 * default values (0, 0.0, false) when their key is missing.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class CollectBean extends BaseBean{

    @SerializedName("hid")
    private String hid;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("imgurl")
    private String imgurl;
    /**
     * Exposed through getCRank and setCRank, with the capital C, while the JSON key stays c_rank.
     */
    @SerializedName("c_rank")
    private String cRank;
    /**
     * An int, so an absent key and an explicit 0 both read 0.
     */
    @SerializedName("has_rent_give")
    public int has_rent_give;
    @SerializedName("rent_give_remark")
    public String rentGiveRemark;
    /**
     * Parsed as a double, so a value such as 12.5 keeps its fraction; it is 0.0 when the key is
     * absent.
     */
    @SerializedName("account")
    public double account;
    @SerializedName("jkx_userdj")
    private String jkxUserdj;
    @SerializedName("game_server_name")
    private String gameServerName;
    @SerializedName("offline")
    private String offline;
    @SerializedName("sc")
    private String sc;
    @SerializedName("szq")
    private String szq;
    @SerializedName("em")
    private String em;
    @SerializedName("yx")
    private String yx;
    @SerializedName("insure_id")
    private String insureId;
    /**
     * Typed as String, so Gson accepts only a primitive JSON value for this key; an object or
     * array makes parsing throw.
     */
    @SerializedName("haoZtMap")
    private String haoZtMap;
    private String hao_top;
    @SerializedName("game_zone_name")
    private String gameZoneName;
    @SerializedName("zt")
    private String zt;
    @SerializedName("jsm")
    private String jsm;
    /**
     * Stays a string as sent, while pmoney below is parsed to a double, so the two amounts need
     * different handling.
     */
    @SerializedName("bzmoney")
    private String bzmoney;
    @SerializedName("oms1")
    private String oms1;
    @SerializedName("pn")
    private String pn;
    @SerializedName("oms2")
    private String oms2;
    /**
     * A double that is 0.0 when the key is absent, so a missing value cannot be told apart from
     * zero.
     */
    @SerializedName("pmoney")
    private double pmoney;
    /**
     * A boolean that is false when the key is absent.
     */
    @SerializedName("is_have_shop_hb")
    public boolean is_have_shop_hb;
    @SerializedName("shop_hb_desc")
    public String shopHbDesc;
    /**
     * An int that is 0 when the key is absent.
     */
    @SerializedName("quick_login_status")
    public int quick_login_status;

    public String getBzmoney() {
        return bzmoney;
    }

    public void setBzmoney(String bzmoney) {
        this.bzmoney = bzmoney;
    }

    public String getCRank() {
        return cRank;
    }

    public void setCRank(String cRank) {
        this.cRank = cRank;
    }

    public String getEm() {
        return em;
    }

    public void setEm(String em) {
        this.em = em;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameServerName() {
        return gameServerName;
    }

    public void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
    }

    public String getGameZoneName() {
        return gameZoneName;
    }

    public void setGameZoneName(String gameZoneName) {
        this.gameZoneName = gameZoneName;
    }

    public String getHaoZtMap() {
        return haoZtMap;
    }

    public void setHaoZtMap(String haoZtMap) {
        this.haoZtMap = haoZtMap;
    }

    public String getHao_top() {
        return hao_top;
    }

    public void setHao_top(String hao_top) {
        this.hao_top = hao_top;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getInsureId() {
        return insureId;
    }

    public void setInsureId(String insureId) {
        this.insureId = insureId;
    }

    public String getJkxUserdj() {
        return jkxUserdj;
    }

    public void setJkxUserdj(String jkxUserdj) {
        this.jkxUserdj = jkxUserdj;
    }

    public String getJsm() {
        return jsm;
    }

    public void setJsm(String jsm) {
        this.jsm = jsm;
    }

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getOms1() {
        return oms1;
    }

    public void setOms1(String oms1) {
        this.oms1 = oms1;
    }

    public String getOms2() {
        return oms2;
    }

    public void setOms2(String oms2) {
        this.oms2 = oms2;
    }

    /**
     * Returns the parsed double unchanged; any rounding for display is left to the caller.
     */
    public double getPmoney() {
        return pmoney;
    }

    public void setPmoney(double pmoney) {
        this.pmoney = pmoney;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public String getSzq() {
        return szq;
    }

    public void setSzq(String szq) {
        this.szq = szq;
    }

    public String getYx() {
        return yx;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}
