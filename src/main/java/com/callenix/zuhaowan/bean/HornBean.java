/*
 * Gson-mapped record of buy-related values, keywords, seller and status, each bound through an
 * explicit @SerializedName key. Two fields are typed Object because their JSON type is not fixed
 * here. Getters and setters give plain access, and no field is derived from another.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class HornBean  extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Whether the row is ticked in the manage list (screen state, not part of the reply). */
    public transient boolean selected;

    /**
     * Declared as Object, so Gson chooses the runtime type from the token: a number arrives as
     * Double, a string as String, and JSON null as null. Cast only after an instanceof check.
     */
    @SerializedName("authtime")
    private Object authtime;
    @SerializedName("buyfre")
    private String buyfre;
    /**
     * Price, frequency and total values stay Strings: parse them before any arithmetic, and expect
     * null when a key is missing.
     */
    @SerializedName("buyprice")
    private String buyprice;
    @SerializedName("buytime")
    private String buytime;
    @SerializedName("buytotal")
    private String buytotal;
    /**
     * Handled the same way as authtime, with the runtime type picked from the JSON token.
     */
    @SerializedName("bz")
    private Object bz;
    @SerializedName("dislong")
    private String dislong;
    @SerializedName("haoid")
    private String haoid;
    @SerializedName("haotype")
    private String haotype;
    @SerializedName("id")
    private String id;
    @SerializedName("keywords")
    private String keywords;
    @SerializedName("seller")
    private String seller;
    @SerializedName("sellerid")
    private String sellerid;
    @SerializedName("status")
    private String status;
    /**
     * Typed as String, so a JSON string or number maps here, but a JSON object under statusMap
     * makes Gson throw while parsing.
     */
    @SerializedName("statusMap")
    private String statusMap;

    public String getStatusMap() {
        return statusMap;
    }

    public void setStatusMap(String statusMap) {
        this.statusMap = statusMap;
    }

    public Object getAuthtime() {
        return authtime;
    }

    public void setAuthtime(Object authtime) {
        this.authtime = authtime;
    }

    public String getBuyfre() {
        return buyfre;
    }

    public void setBuyfre(String buyfre) {
        this.buyfre = buyfre;
    }

    public String getBuyprice() {
        return buyprice;
    }

    public void setBuyprice(String buyprice) {
        this.buyprice = buyprice;
    }

    public String getBuytime() {
        return buytime;
    }

    public void setBuytime(String buytime) {
        this.buytime = buytime;
    }

    public String getBuytotal() {
        return buytotal;
    }

    public void setBuytotal(String buytotal) {
        this.buytotal = buytotal;
    }

    public Object getBz() {
        return bz;
    }

    public void setBz(Object bz) {
        this.bz = bz;
    }

    public String getDislong() {
        return dislong;
    }

    public void setDislong(String dislong) {
        this.dislong = dislong;
    }

    public String getHaoid() {
        return haoid;
    }

    public void setHaoid(String haoid) {
        this.haoid = haoid;
    }

    public String getHaotype() {
        return haotype;
    }

    public void setHaotype(String haotype) {
        this.haotype = haotype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getSellerid() {
        return sellerid;
    }

    public void setSellerid(String sellerid) {
        this.sellerid = sellerid;
    }

    /**
     * Holds the raw status text; statusMap is stored separately, and nothing here keeps the two in
     * step.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
