/*
 * Holds one complaint record mapped from JSON by Gson. Each field is filled from the key named in
 * its SerializedName annotation, so a Java field can be renamed safely, but changing the
 * annotation string stops that field being filled. Most values are kept as the raw strings the
 * server sent. The complaint status zt, the buyer and seller deal statuses, tsDealType and
 * platInvolve are ints. Three methods turn those status ints into display labels and return an
 * empty string, never null, for a code they do not list.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class ComplainBean {

    @SerializedName("id")
    private String id;
    @SerializedName("did")
    private String did;
    @SerializedName("admin")
    private String admin;
    @SerializedName("ruserid")
    private String ruserid;
    @SerializedName("huserid")
    private String huserid;
    @SerializedName("buserid")
    private String buserid;
    @SerializedName("lx")
    private String lx;
    @SerializedName("lb")
    private String lb;
    @SerializedName("lb_sub")
    private String lbSub;
    @SerializedName("jsm")
    private String jsm;
    @SerializedName("pn")
    private String pn;
    @SerializedName("iseffective")
    private String iseffective;
    @SerializedName("seller_deal_st")
    private String sellerDealSt;
    @SerializedName("is_lock")
    private String isLock;
    @SerializedName("type")
    private String type;
    @SerializedName("ly")
    private String ly;
    @SerializedName("t")
    private String t;
    @SerializedName("ct")
    private String ct;
    @SerializedName("szq")
    private String szq;
    @SerializedName("userid")
    private String userid;
    /**
     * Read through getZtMap for a label or getZt for the raw code. When the key is absent, Gson
     * leaves it at 0, which getZtMap shows as the waiting label rather than an empty one.
     */
    @SerializedName("zt")
    private int zt;//投诉单状态
    @SerializedName("ctstart")
    private String ctstart;
    @SerializedName("re")
    private String re;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("game_zone_name")
    private String gameZoneName;
    @SerializedName("game_server_name")
    private String gameServerName;
    @SerializedName("ts_deal_type")
    private int tsDealType;
    @SerializedName("plat_involve")
    private int platInvolve;
    @SerializedName("plat_involve_time")
    private String platInvolveTime;
    @SerializedName("plat_involve_remark")
    private String platInvolveRemark;
    /**
     * Has a setter but no raw getter. getSellerDealStatus returns only the label, so code that
     * needs the number must read it some other way.
     */
    @SerializedName("seller_deal_status")
    private int sellerDealStatus;
    /**
     * Like sellerDealStatus, this is exposed only as a label, through getBuyerDealStatus.
     */
    @SerializedName("buyer_deal_status")
    private int buyerDealStatus;

    //status_txt":"商户已同意-9月10日14:50:57
    @SerializedName("status_txt")
    public String status_txt;

    @SerializedName("imgurl")
    private String imgurl;
    @SerializedName("imgurls")
    private String imgurls;

    //真实买手费用
    @SerializedName("card_money")
    public double cardMoney;

    /**
     * Maps buyerDealStatus to a label: 0 no response, 1 agreed, 2 disagreed, 3 agreed
     * automatically after a timeout. Any other code, for example 4 or -1, matches no case and
     * returns the initial empty string.
     */
    public String getBuyerDealStatus() {
        String status = "";
        switch (buyerDealStatus) {
            case 0:
                status = "未回应";
                break;
            case 1:
                status = "同意";
                break;
            case 2:
                status = "不同意";
                break;
            case 3:
                status = "超时自动同意";
                break;
        }
        return status;
    }

    /**
     * Maps sellerDealStatus to a label: 0 not handled, 1 in progress, 2 handled, 3 completed.
     * Other codes return an empty string. The name reads like a plain getter, but the result is
     * text, not the int.
     */
    public String getSellerDealStatus() {
        String status = "";
        switch (sellerDealStatus) {
            case 0:
                status = "未处理";
                break;
            case 1:
                status = "处理中";
                break;
            case 2:
                status = "已处理";
                break;
            case 3:
                status = "已完成";
                break;
        }
        return status;
    }

    /**
     * Turns the complaint status code into its label: 0 waiting, 1 handled automatically, 2
     * finished by customer service, 3 finished by the merchant, 4 finished by the account owner, 5
     * cancelled by the renter. Unlisted codes give an empty string. ComplainDetailBean.getZt uses
     * the same labels but stops at 4, so code 5 shows a label here and an empty string there.
     */
    public String getZtMap() {
        String zt = "";
        // this.zt is required because the local String zt shadows the int field.
        switch (this.zt) {
            case 0:
                zt = "等待处理";
                break;
            case 1:
                zt = "自动处理";
                break;
            case 2:
                zt = "客服处理完成";
                break;
            case 3:
                zt = "商户处理完成";
                break;
            case 4:
                zt = "号主处理完成";
                break;
            case 5:
                zt = "租客取消投诉";
                break;
        }
        return zt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getRuserid() {
        return ruserid;
    }

    public void setRuserid(String ruserid) {
        this.ruserid = ruserid;
    }

    public String getHuserid() {
        return huserid;
    }

    public void setHuserid(String huserid) {
        this.huserid = huserid;
    }

    public String getBuserid() {
        return buserid;
    }

    public void setBuserid(String buserid) {
        this.buserid = buserid;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public String getLbSub() {
        return lbSub;
    }

    public void setLbSub(String lbSub) {
        this.lbSub = lbSub;
    }

    public String getJsm() {
        return jsm;
    }

    public void setJsm(String jsm) {
        this.jsm = jsm;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getIseffective() {
        return iseffective;
    }

    public void setIseffective(String iseffective) {
        this.iseffective = iseffective;
    }

    public String getCtstart() {
        return ctstart;
    }

    public void setCtstart(String ctstart) {
        this.ctstart = ctstart;
    }

    /**
     * Comes from the separate seller_deal_st key and is not derived from the int sellerDealStatus.
     * Gson fills the two independently, so they can disagree.
     */
    public String getSellerDealSt() {
        return sellerDealSt;
    }

    public void setSellerDealSt(String sellerDealSt) {
        this.sellerDealSt = sellerDealSt;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLy() {
        return ly;
    }

    public void setLy(String ly) {
        this.ly = ly;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getRe() {
        return re;
    }

    public void setRe(String re) {
        this.re = re;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getSzq() {
        return szq;
    }

    public void setSzq(String szq) {
        this.szq = szq;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameZoneName() {
        return gameZoneName;
    }

    public void setGameZoneName(String gameZoneName) {
        this.gameZoneName = gameZoneName;
    }

    public String getGameServerName() {
        return gameServerName;
    }

    public void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getZt() {
        return zt;
    }

    public void setZt(int zt) {
        this.zt = zt;
    }

    public int getTsDealType() {
        return tsDealType;
    }

    public void setTsDealType(int tsDealType) {
        this.tsDealType = tsDealType;
    }

    public int getPlatInvolve() {
        return platInvolve;
    }

    public void setPlatInvolve(int platInvolve) {
        this.platInvolve = platInvolve;
    }

    public String getPlatInvolveTime() {
        return platInvolveTime;
    }

    public void setPlatInvolveTime(String platInvolveTime) {
        this.platInvolveTime = platInvolveTime;
    }

    public String getPlatInvolveRemark() {
        return platInvolveRemark;
    }

    public void setPlatInvolveRemark(String platInvolveRemark) {
        this.platInvolveRemark = platInvolveRemark;
    }

    /**
     * Accepts any int. A code outside 0–3 later reads back from getSellerDealStatus as an empty
     * string.
     */
    public void setSellerDealStatus(int sellerDealStatus) {
        this.sellerDealStatus = sellerDealStatus;
    }

    /**
     * Accepts any int. A code outside 0–3 later reads back from getBuyerDealStatus as an empty
     * string.
     */
    public void setBuyerDealStatus(int buyerDealStatus) {
        this.buyerDealStatus = buyerDealStatus;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * Returned as one string even though the key is plural. This class does not split it into
     * separate URLs.
     */
    public String getImgurls() {
        return imgurls;
    }

    public void setImgurls(String imgurls) {
        this.imgurls = imgurls;
    }
}
