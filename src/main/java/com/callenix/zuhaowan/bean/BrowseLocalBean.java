/*
 * Data holder whose private fields Gson fills from snake_case JSON keys, each exposed through a
 * setter and getter that only assign and return. Numeric fields are primitives, so a key missing
 * from the JSON leaves them at 0 or 0.0, while missing strings stay null. The trailing fields
 * about rent give and shop red packets are public and used directly, with no accessors.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class BrowseLocalBean extends BaseBean{

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("yx")
    private String yx;
    @SerializedName("id")
    private String id;
    /**
     * The JSON key c_rank lands here, and its accessors capitalise the c as setCRank and getCRank.
     */
    @SerializedName("c_rank")
    private String cRank;
    @SerializedName("pn")
    private String pn;
    /**
     * em is an int here but a String in BrowseServiceBean.ListEntity, so a JSON value that is not
     * a number fails to parse into this field.
     */
    @SerializedName("em")
    private int em;
    @SerializedName("szq")
    private String szq;
    /**
     * jkx_userdj is an int here but a String in ListEntity, so copying between the two needs
     * conversion.
     */
    @SerializedName("jkx_userdj")
    private int jkxUserdj;
    /**
     * pmoney is float here, while ListEntity reads it as double, so values copied across can lose
     * precision.
     */
    @SerializedName("pmoney")
    private float pmoney;
    @SerializedName("categoryid")
    private int categoryid;
    /**
     * bzmoney is float here but a String in ListEntity.
     */
    @SerializedName("bzmoney")
    private float bzmoney;
    /**
     * hao_top is an int here but a String in ListEntity; an absent key reads as 0.
     */
    @SerializedName("hao_top")
    private int haoTop;
    @SerializedName("date")
    private String date;
    @SerializedName("imgurl")
    private String imgurl;
    @SerializedName("game_zone_name")
    private String gameZoneName;
    @SerializedName("game_server_name")
    private String gameServerName;
    @SerializedName("game_name")
    private String gameName;

    /**
     * Stored as a primitive int, so a missing insure_id and an explicit 0 both read back as 0.
     */
    @SerializedName("insure_id")
    private int insureId;

    /**
     * Setters only assign, with no validation or conversion, so null strings are stored exactly as
     * given.
     */
    public void setYx(String yx) {
        this.yx = yx;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCRank(String cRank) {
        this.cRank = cRank;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setEm(int em) {
        this.em = em;
    }

    public void setSzq(String szq) {
        this.szq = szq;
    }

    public void setJkxUserdj(int jkxUserdj) {
        this.jkxUserdj = jkxUserdj;
    }

    public void setPmoney(float pmoney) {
        this.pmoney = pmoney;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public void setBzmoney(float bzmoney) {
        this.bzmoney = bzmoney;
    }

    public void setHaoTop(int haoTop) {
        this.haoTop = haoTop;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setGameZoneName(String gameZoneName) {
        this.gameZoneName = gameZoneName;
    }

    public void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setInsureId(int insureId) {
        this.insureId = insureId;
    }

    /**
     * Getters return the stored field directly, so a string key absent from the JSON comes back as
     * null.
     */
    public String getYx() {
        return yx;
    }

    public String getId() {
        return id;
    }

    public String getCRank() {
        return cRank;
    }

    public String getPn() {
        return pn;
    }

    public int getEm() {
        return em;
    }

    public String getSzq() {
        return szq;
    }

    public int getJkxUserdj() {
        return jkxUserdj;
    }

    public float getPmoney() {
        return pmoney;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public float getBzmoney() {
        return bzmoney;
    }

    public int getHaoTop() {
        return haoTop;
    }

    public String getDate() {
        return date;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getGameZoneName() {
        return gameZoneName;
    }

    public String getGameServerName() {
        return gameServerName;
    }

    public String getGameName() {
        return gameName;
    }

    public int getInsureId() {
        return insureId;
    }

    // 是否有代返
    @SerializedName("has_rent_give")
    public int has_rent_give;

    // 代返备注
    @SerializedName("rent_give_remark")
    public String rent_give_remark;

    // 是否有店铺红包
    @SerializedName("is_have_shop_hb")
    public boolean is_have_shop_hb;

    // 店铺红包描述
    @SerializedName("shop_hb_desc")
    public String shop_hb_desc;

}
