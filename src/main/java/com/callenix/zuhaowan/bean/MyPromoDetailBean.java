/*
 * Holds one detail record as twenty-one String fields, each bound to its JSON key by
 * @SerializedName and exposed by a plain getter and setter. Ids, amounts and flags are all text,
 * so reading never converts anything and a non-numeric value never fails here. Callers must parse
 * the text themselves before doing arithmetic or numeric comparison.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class MyPromoDetailBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * jsm :
     * id : 1
     * game_id : 8
     * zone_id : 41
     * zone_name : QQ区
     * server_id : 5
     * server_name : 全区
     * pmoney : 5.00
     * dingdan_zq : 30
     * dingdan_id :
     * zuke_userid :
     * dingdan_pm : 60.00
     * bzmoney : 0.00
     * game_name : 金铲铲之战
     * issue_id : 0
     * issue_descr :
     * hd_id : 20
     * game_img_url :
     * hao_id :
     * pn : 6042-09-31
     * is_valid : 1
     */

    @SerializedName("jsm")
    private String jsm;
    @SerializedName("id")
    private String id;
    /**
     * Ids such as game_id 8 and zone_id 41 are Strings, so equality checks must use equals on the
     * text; "08" and "8" would not match.
     */
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("zone_id")
    private String zoneId;
    /**
     * zone_name and server_name are stored as fields separate from their ids. Nothing here keeps a
     * name consistent with its id when either setter is called.
     */
    @SerializedName("zone_name")
    private String zoneName;
    @SerializedName("server_id")
    private String serverId;
    @SerializedName("server_name")
    private String serverName;
    /**
     * Amounts keep the server's formatting, for example pmoney "5.00". new BigDecimal("5.00") has
     * scale 2 and compareTo treats it as equal to 5, while String.equals("5") returns false.
     */
    @SerializedName("pmoney")
    private String pmoney;
    @SerializedName("dingdan_zq")
    private String dingdanZq;//订单周期
    @SerializedName("dingdan_id")
    private String dingdanId;//订单id
    @SerializedName("zuke_userid")
    private String zukeUserid;
    @SerializedName("dingdan_pm")
    private String dingdanPm;
    /**
     * bzmoney is "0.00" in the sample, but an absent key leaves null rather than zero, so any
     * parse needs a null check first.
     */
    @SerializedName("bzmoney")
    private String bzmoney;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("issue_id")
    private String issueId;
    @SerializedName("issue_descr")
    private String issueDescr;
    @SerializedName("hd_id")
    private String hdId;
    /**
     * The Java field and its accessors are spelled gameimgUrl with a lowercase i, while the JSON
     * key is game_img_url. Parsing does not depend on the Java name, because the annotation pins
     * the key.
     */
    @SerializedName("game_img_url")
    private String gameimgUrl;//游戏图标
    @SerializedName("hao_id")
    private String haoId;
    @SerializedName("pn")
    private String pn;
    /**
     * is_valid is text such as "1". Testing it with "1".equals(getIsValid()) returns false for a
     * null value instead of throwing.
     */
    @SerializedName("is_valid")
    private String isValid;

    public String getJsm() {
        return jsm;
    }

    public void setJsm(String jsm) {
        this.jsm = jsm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getPmoney() {
        return pmoney;
    }

    public void setPmoney(String pmoney) {
        this.pmoney = pmoney;
    }

    public String getDingdanZq() {
        return dingdanZq;
    }

    public void setDingdanZq(String dingdanZq) {
        this.dingdanZq = dingdanZq;
    }

    public String getDingdanId() {
        return dingdanId;
    }

    public void setDingdanId(String dingdanId) {
        this.dingdanId = dingdanId;
    }

    public String getZukeUserid() {
        return zukeUserid;
    }

    public void setZukeUserid(String zukeUserid) {
        this.zukeUserid = zukeUserid;
    }

    public String getDingdanPm() {
        return dingdanPm;
    }

    public void setDingdanPm(String dingdanPm) {
        this.dingdanPm = dingdanPm;
    }

    public String getBzmoney() {
        return bzmoney;
    }

    public void setBzmoney(String bzmoney) {
        this.bzmoney = bzmoney;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public String getIssueDescr() {
        return issueDescr;
    }

    public void setIssueDescr(String issueDescr) {
        this.issueDescr = issueDescr;
    }

    public String getHdId() {
        return hdId;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public String getGameimgUrl() {
        return gameimgUrl;
    }

    public void setGameimgUrl(String gameimgUrl) {
        this.gameimgUrl = gameimgUrl;
    }

    public String getHaoId() {
        return haoId;
    }

    public void setHaoId(String haoId) {
        this.haoId = haoId;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }
}
