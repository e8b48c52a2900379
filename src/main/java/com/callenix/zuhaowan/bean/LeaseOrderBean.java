/*
 * Holds one lease order as Gson reads it from JSON: each public field is bound to a JSON key by
 * @SerializedName, and the getters and setters read and write those fields with no checks. Most
 * getters return a field as is. A few derive values: they wrap the appraisal objects in
 * AppraiseBean, join the game, zone and server names through StringUtils, or parse rentWay into an
 * int. A field whose key is absent from the JSON keeps its Java default: null, 0 or 0.0.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.callenix.zuhaowan.utils.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class LeaseOrderBean extends BaseBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("id")
    public String id;
    @SerializedName("gid")
    public String gid;
    /**
     * p24, p8 and p168 are doubles, while pmoney and bzmoney stay Strings. For a double, Gson
     * still accepts a quoted number such as "1.5", but an empty or non-numeric string makes the
     * whole parse throw. An absent key leaves 0.0.
     */
    @SerializedName("p24")
    public double p24;
    @SerializedName("pmoney")
    public String pmoney;
    @SerializedName("bzmoney")
    public String bzmoney;
    @SerializedName("yx")
    public String yx;
    @SerializedName("game_id")
    public String gameId;
    @SerializedName("game_name")
    public String gameName;
    @SerializedName("server_id")
    public String serverId;
    @SerializedName("server_name")
    public String serverName;
    @SerializedName("pm")
    public String pm;
    @SerializedName("stimer")
    public String stimer;
    @SerializedName("etimer")
    public String etimer;
    @SerializedName("unlock_code")
    public String unlockCode;
    @SerializedName("game_server_name")
    public String gameServerName;
    /**
     * pj, shfs, order_status, auto_login and ts are ints. A missing key leaves 0 and a quoted
     * number such as "3" still parses, but an empty or non-numeric string makes Gson's whole parse
     * throw.
     */
    @SerializedName("pj")
    public int pj;
    @SerializedName("p8")
    public double p8;
    @SerializedName("p10")
    public String p10;
    @SerializedName("p168")
    public double p168;
    @SerializedName("zh")
    public String zh;
    @SerializedName("mm")
    public String mm;
    @SerializedName("sc")
    public String sc;
    @SerializedName("rent_type")
    public String rentType;
    @SerializedName("imgurl")
    public String imgurl;
    @SerializedName("shfs")
    public int shfs;
    @SerializedName("zone_id")
    public String zoneId;
    @SerializedName("zone_name")
    public String zoneName;
    @SerializedName("pn")
    public String pn;
    @SerializedName("rent_hours")
    public String rentHours;
    @SerializedName("game_zone_name")
    public String gameZoneName;
    @SerializedName("statusMap")
    public String statusMap;
    @SerializedName("order_status")
    public int orderStatus;
    @SerializedName("remote_qq")
    public String remoteqq;
    @SerializedName("bzmoney_return")
    public String bzmoneyReturn;
    @SerializedName("jsm")
    public String jsm;
    @SerializedName("offline")
    public String offline;
    @SerializedName("act_id")
    public String actId;
    @SerializedName("auto_login")
    public int autoLogin;
    @SerializedName("shfsMap")
    public String shfsMap;
    @SerializedName("rent_way")
    public String rentWay;

    /*
     * The older screens' names for the same order: snake_case getters over the fields above, plus
     * the goods of the order (rentgoods), its shortest rent (szq) and its length (timelength).
     */
    @SerializedName("rentgoods")
    public RentGoodsDetailbean rentgoods;
    @SerializedName("szq")
    public String szq;
    @SerializedName("timelength")
    public String timelength;

    /*
     * What the order detail request (Api.POST_ORDER_DETAIL) adds for the older detail screen
     * (OrderDetailsActivity): the server's time, whether a complaint may be made (ts), the
     * complaints (tsList), the complaint types (tsTypeList) and the two appraisals.
     */
    @SerializedName("curTime")
    public String curTime;
    @SerializedName("ts")
    public int ts;
    @SerializedName("tsList")
    public List<TsListBean> tsList;
    /**
     * Bound to the key tsTypeList, not to the field's own name. Its elements are OrderDetailBean's
     * nested type, so this bean and OrderDetailBean share one shape for that list.
     */
    @SerializedName("tsTypeList")
    public List<OrderDetailBean.TsTypeListBean> complaintTyleList;
    @SerializedName("buyerAppraise")
    public OrderDetailBean.BuyerAppraiseBean buyerAppraise;
    @SerializedName("salerAppraise")
    public OrderDetailBean.SalerAppraiseBean salerAppraise;

    /**
     * Returns 0 both when the response says 0 and when it has no ts key, so callers cannot tell
     * those two cases apart.
     */
    public int getTs() {
        return ts;
    }

    public List<TsListBean> getTsList() {
        // Hands back the field itself: null when the response had no tsList. A caller that edits
        // the returned list changes this bean's list.
        return tsList;
    }

    public List<OrderDetailBean.TsTypeListBean> getComplaintTyleList() {
        return complaintTyleList;
    }

    /**
     * The renter's appraisal as the older screens read it: its time and text.
     */
    public AppraiseBean getBuyerbean() {
        // Builds a fresh AppraiseBean from buyerAppraise's t and n on every call, so two calls
        // give two distinct objects. When the response had no buyerAppraise it returns null
        // instead of throwing, so callers must check for null.
        return buyerAppraise == null ? null : new AppraiseBean(buyerAppraise.t, buyerAppraise.n);
    }

    /**
     * The owner's reply, read like the renter's appraisal (time and text).
     */
    public AppraiseBean getSalerbean() {
        // Follows the same null rule as getBuyerbean: without salerAppraise there is no result.
        return salerAppraise == null ? null : new AppraiseBean(salerAppraise.t, salerAppraise.n);
    }

    public String getSzq() {
        return szq;
    }

    public String getGameid() {
        return gameId;
    }

    public String getUnlock_code() {
        return unlockCode;
    }

    public String getAct_id() {
        return actId;
    }

    public String getGame_name() {
        return gameName;
    }

    public String getGame_zone_name() {
        return gameZoneName;
    }

    public String getGame_server_name() {
        return gameServerName;
    }

    /** "game/zone/server", the parts that are known. */
    public String getGame_name_zone_server_name() {
        // The order of the arguments fixes the order of the parts in the result.
        // StringUtils.joinKnown decides how missing parts are dropped.
        return StringUtils.joinKnown("/", gameName, gameZoneName, gameServerName);
    }

    public String getImageurl() {
        return imgurl;
    }

    public void setImageurl(String imageurl) {
        // Writes imgurl, the same field that setImgurl writes, so whichever setter runs last wins.
        this.imgurl = imageurl;
    }

    public String getRent_hours() {
        return rentHours;
    }

    public String getRent_type() {
        return rentType;
    }

    public int getOrder_status() {
        return orderStatus;
    }

    /** rent_way as a number (1 rent now, 2 booked); 0 when not a number. */
    public int getRent_way() {
        // Examples: " 2 " trims to 2, and null gives 0 without parsing. "", "2.0", "abc" and a
        // value past int range such as "3000000000" all throw NumberFormatException and give 0. A
        // real "0" also gives 0, so 0 means either unknown or zero.
        try {
            return rentWay == null ? 0 : Integer.parseInt(rentWay.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getActId() {
        return actId;
    }

    public int getAutoLogin() {
        return autoLogin;
    }

    public String getBzmoney() {
        return bzmoney;
    }

    public String getBzmoneyReturn() {
        return bzmoneyReturn;
    }

    public String getEtimer() {
        return etimer;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameServerName() {
        return gameServerName;
    }

    public String getGameZoneName() {
        return gameZoneName;
    }

    public String getGid() {
        return gid;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getJsm() {
        return jsm;
    }

    public String getMm() {
        return mm;
    }

    public String getOffline() {
        return offline;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getP10() {
        return p10;
    }

    public double getP168() {
        return p168;
    }

    public double getP24() {
        return p24;
    }

    public double getP8() {
        return p8;
    }

    public int getPj() {
        return pj;
    }

    public String getPm() {
        return pm;
    }

    public String getPmoney() {
        return pmoney;
    }

    public String getPn() {
        return pn;
    }

    public String getRemoteqq() {
        return remoteqq;
    }

    public String getRentHours() {
        return rentHours;
    }

    public String getRentType() {
        return rentType;
    }

    public String getRentWay() {
        // The raw form of the same field: unlike getRent_way, it is neither trimmed nor parsed and
        // may be null.
        return rentWay;
    }

    public String getSc() {
        return sc;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public int getShfs() {
        return shfs;
    }

    public String getShfsMap() {
        return shfsMap;
    }

    public String getStatusMap() {
        return statusMap;
    }

    public String getStimer() {
        return stimer;
    }

    public String getUnlockCode() {
        return unlockCode;
    }

    public String getYx() {
        return yx;
    }

    public String getZh() {
        return zh;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setActId(String actId) {
        // Setters only assign. Gson fills the fields by reflection and does not call them, so a
        // check added here would not run on parsed data.
        this.actId = actId;
    }

    public void setAutoLogin(int autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setBzmoney(String bzmoney) {
        this.bzmoney = bzmoney;
    }

    public void setBzmoneyReturn(String bzmoneyReturn) {
        this.bzmoneyReturn = bzmoneyReturn;
    }

    public void setEtimer(String etimer) {
        this.etimer = etimer;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
    }

    public void setGameZoneName(String gameZoneName) {
        this.gameZoneName = gameZoneName;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setJsm(String jsm) {
        this.jsm = jsm;
    }

    public void setMm(String mm) {
        this.mm = mm;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setP10(String p10) {
        this.p10 = p10;
    }

    public void setP168(double p168) {
        this.p168 = p168;
    }

    public void setP24(double p24) {
        this.p24 = p24;
    }

    public void setP8(double p8) {
        this.p8 = p8;
    }

    public void setPj(int pj) {
        this.pj = pj;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public void setPmoney(String pmoney) {
        this.pmoney = pmoney;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setRemoteqq(String remoteqq) {
        this.remoteqq = remoteqq;
    }

    public void setRentHours(String rentHours) {
        this.rentHours = rentHours;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public void setRentWay(String rentWay) {
        this.rentWay = rentWay;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setShfs(int shfs) {
        this.shfs = shfs;
    }

    public void setShfsMap(String shfsMap) {
        this.shfsMap = shfsMap;
    }

    public void setStatusMap(String statusMap) {
        this.statusMap = statusMap;
    }

    public void setStimer(String stimer) {
        this.stimer = stimer;
    }

    public void setUnlockCode(String unlockCode) {
        this.unlockCode = unlockCode;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
