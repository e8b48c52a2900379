/*
 * Carries one order record as Gson parses it, with every JSON key named explicitly so that Java
 * names such as gameId, zoneId or bzmoneyReturn can differ from the snake_case keys. Apart from
 * has_rent_give, every value is held as a String, including amounts, times and status codes, and
 * callers convert them where they need numbers. Gson's string handling stores a JSON number as its
 * text, so 30.5 arrives as "30.5". Unlike the other beans here, it does not extend BaseBean. Every
 * private field has a getter and a setter that pass the value straight through.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class RentOutOrderBean {

    /**
     * Here the annotation repeats the field name, so it has no effect now, but it keeps the JSON
     * key fixed if the field is renamed; the same holds for every annotation whose name matches
     * its field.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("hid")
    private String hid;
    @SerializedName("gid")
    private String gid;
    @SerializedName("huserid")
    private String huserid;
    @SerializedName("userid")
    private String userid;
    @SerializedName("xufei")
    private String xufei;
    @SerializedName("pm")
    private String pm;
    /**
     * Key and field differ: Gson reads game_id into gameId and writes it back as game_id.
     */
    @SerializedName("game_id")
    private String gameId;
    /**
     * A String here but a double in RentOutOrderDetailBean, so code that moves an amount between
     * the two must parse or format it.
     */
    @SerializedName("bzmoney")
    private String bzmoney;
    @SerializedName("zone_id")
    private String zoneId;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("server_id")
    private String serverId;
    @SerializedName("sszt")
    private String sszt;
    @SerializedName("zone_name")
    private String zoneName;
    @SerializedName("server_name")
    private String serverName;
    @SerializedName("imgurl")
    private String imgurl;
    @SerializedName("hzq")
    private String hzq;
    /**
     * Kept as text, whereas RentOutOrderDetailBean reads pj as an int.
     */
    @SerializedName("pj")
    private String pj;
    /**
     * Stored exactly as the server text, as is stimer; nothing in this class parses or compares
     * the times.
     */
    @SerializedName("etimer")
    private String etimer;
    @SerializedName("act_id")
    private String actId;
    @SerializedName("add_time")
    private String addTime;
    @SerializedName("bzmoney_return")
    private String bzmoneyReturn;
    /**
     * A String here, while RentOutOrderDetailBean holds rent_way as an int.
     */
    @SerializedName("rent_way")
    private String rentWay;
    @SerializedName("p10")
    private String p10;
    @SerializedName("p168")
    private String p168;
    @SerializedName("pn")
    private String pn;
    @SerializedName("p8")
    private String p8;
    /**
     * Raw text; the label mapping in RentOutOrderDetailBean.getRent_type works on an int and has
     * no counterpart in this class.
     */
    @SerializedName("rent_type")
    private String rentType;
    @SerializedName("stimer")
    private String stimer;
    /**
     * A String here but an int in RentListBean, so compare it with equals rather than ==.
     */
    @SerializedName("zt")
    private String zt;
    @SerializedName("p24")
    private String p24;
    @SerializedName("dfuserid")
    private String dfuserid;
    @SerializedName("is_buy")
    private String isBuy;
    @SerializedName("yx")
    private String yx;
    @SerializedName("zq")
    private String zq;
    /**
     * The only field that is neither a String nor annotated, and it is public with no accessors;
     * Gson binds it under its own name, and an absent key leaves 0.
     */
    public int has_rent_give;
    @SerializedName("mm")
    private String mm;
    @SerializedName("zh")
    private String zh;
    @SerializedName("shfs")
    private String shfs;
    @SerializedName("szq")
    private String szq;
    /**
     * Text here, while RentListBean parses pmoney as a double.
     */
    @SerializedName("pmoney")
    private String pmoney;
    /**
     * This and systemPrice are separate keys from pm and pmoney and are kept apart; nothing here
     * relates them.
     */
    @SerializedName("system_pm")
    private String systemPm;
    @SerializedName("system_price")
    private String systemPrice;

    @SerializedName("game_server_name")
    private String gameServerName;
    @SerializedName("game_zone_name")
    private String gameZoneName;
    @SerializedName("jsm")
    private String jsm;
    @SerializedName("offline")
    private String offline;
    /**
     * Declared as a String, so the key must carry a JSON string or primitive; nothing in this
     * class turns it into a map.
     */
    @SerializedName("dingdanZtMap")
    private String dingdanZtMap;

    /**
     * Getters return the stored reference unchanged, so a missing key gives null, not the empty
     * string that RoleBean's getters substitute.
     */
    public String getSystemPm() {
        return systemPm;
    }

    public String getSystemPrice() {
        return systemPrice;
    }

    public String getPmoney() {
        return pmoney;
    }

    public String getSzq() {
        return szq;
    }

    public String getHzq() {
        return hzq;
    }

    public String getShfs() {
        return shfs;
    }

    public String getZh() {
        return zh;
    }

    public String getMm() {
        return mm;
    }

    public String getId() {
        return id;
    }

    public String getHid() {
        return hid;
    }

    public String getGid() {
        return gid;
    }

    public String getHuserid() {
        return huserid;
    }

    public String getUserid() {
        return userid;
    }

    public String getXufei() {
        return xufei;
    }

    public String getPm() {
        return pm;
    }

    public String getGameId() {
        return gameId;
    }

    public String getBzmoney() {
        return bzmoney;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getSszt() {
        return sszt;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getPj() {
        return pj;
    }

    public String getEtimer() {
        return etimer;
    }

    public String getActId() {
        return actId;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getBzmoneyReturn() {
        return bzmoneyReturn;
    }

    public String getRentWay() {
        return rentWay;
    }

    public String getP10() {
        return p10;
    }

    public String getP168() {
        return p168;
    }

    public String getPn() {
        return pn;
    }

    public String getP8() {
        return p8;
    }

    public String getRentType() {
        return rentType;
    }

    public String getStimer() {
        return stimer;
    }

    public String getZt() {
        return zt;
    }

    public String getP24() {
        return p24;
    }

    public String getDfuserid() {
        return dfuserid;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getYx() {
        return yx;
    }

    public String getZq() {
        return zq;
    }

    public String getGameServerName() {
        return gameServerName;
    }

    public String getGameZoneName() {
        return gameZoneName;
    }

    public String getOffline() {
        return offline;
    }

    public String getJsm() {
        return jsm;
    }

    public String getDingdanZtMap() {
        return dingdanZtMap;
    }

    /**
     * Setters store the argument without checks; null and empty strings are kept exactly as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setHuserid(String huserid) {
        this.huserid = huserid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setXufei(String xufei) {
        this.xufei = xufei;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setBzmoney(String bzmoney) {
        this.bzmoney = bzmoney;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setSszt(String sszt) {
        this.sszt = sszt;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setHzq(String hzq) {
        this.hzq = hzq;
    }

    public void setPj(String pj) {
        this.pj = pj;
    }

    public void setEtimer(String etimer) {
        this.etimer = etimer;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBzmoneyReturn(String bzmoneyReturn) {
        this.bzmoneyReturn = bzmoneyReturn;
    }

    public void setRentWay(String rentWay) {
        this.rentWay = rentWay;
    }

    public void setP10(String p10) {
        this.p10 = p10;
    }

    public void setP168(String p168) {
        this.p168 = p168;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setP8(String p8) {
        this.p8 = p8;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public void setStimer(String stimer) {
        this.stimer = stimer;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public void setP24(String p24) {
        this.p24 = p24;
    }

    public void setDfuserid(String dfuserid) {
        this.dfuserid = dfuserid;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public void setZq(String zq) {
        this.zq = zq;
    }

    public void setMm(String mm) {
        this.mm = mm;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public void setShfs(String shfs) {
        this.shfs = shfs;
    }

    public void setSzq(String szq) {
        this.szq = szq;
    }

    public void setPmoney(String pmoney) {
        this.pmoney = pmoney;
    }

    public void setSystemPm(String systemPm) {
        this.systemPm = systemPm;
    }

    public void setSystemPrice(String systemPrice) {
        this.systemPrice = systemPrice;
    }

    public void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
    }

    public void setGameZoneName(String gameZoneName) {
        this.gameZoneName = gameZoneName;
    }

    public void setJsm(String jsm) {
        this.jsm = jsm;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setDingdanZtMap(String dingdanZtMap) {
        this.dingdanZtMap = dingdanZtMap;
    }
}
