/*
 * Holds one order-detail record that Gson fills from JSON, with each private field bound to a JSON
 * key through @SerializedName so the Java names can differ from the keys. Gson writes the fields
 * directly by reflection, so the setters matter only for code that builds or edits a record by
 * hand, while the getters are how the rest of the program reads it. The nested OtherTitleEntity
 * carries the smaller object found under "other_title". No method depends on another or on call
 * order, and any key missing from the JSON leaves its field null.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class DlOrderDetailBean {
    /**
     * Static, so Gson's default exclusion of static fields keeps it out of parsing and
     * serialization; it is the ChangeQuickRedirect hook that Robust's PatchProxy calls take, as
     * DlTsDetailBean.toString shows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("game_account")
    private String gameAccount;
    @SerializedName("game_password")
    private String gamePassword;
    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON has under "ts_detail": a
     * String for a JSON string, a map for an object, a list for an array, a Double for a number,
     * or null when missing. Callers must check the runtime type before casting.
     */
    @SerializedName("ts_detail")
    private Object tsDetail;
    @SerializedName("bzmoney")
    private String bzmoney;
    @SerializedName("add_time")
    private String addTime;
    @SerializedName("update_time")
    private String updateTime;
    /**
     * Kept as a string; Gson also accepts a JSON number here and stores its text, so any
     * arithmetic needs an explicit parse first.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("my_needs_id")
    private String myNeedsId;
    /**
     * "dlType" and "dl_type" are different JSON keys, so this field and dlTypes are filled
     * independently, and a response carrying only one of them leaves the other null. The same
     * holds for expType and expTypes.
     */
    @SerializedName("dlType")
    private String dlType;
    @SerializedName("expType")
    private String expType;
    @SerializedName("status")
    private String status;
    @SerializedName("title")
    private String title;
    @SerializedName("dl_type")
    private String dlTypes;
    @SerializedName("statusType")
    private String statusType;
    @SerializedName("exp_type")
    private String expTypes;
    /**
     * Object for the same reason as tsDetail: its runtime type follows whatever JSON value sits
     * under "dluserid".
     */
    @SerializedName("dluserid")
    private Object dluserid;
    /**
     * Parsed as a nested object; if "other_title" is absent or null this stays null, so callers
     * must guard before reading its names.
     */
    @SerializedName("other_title")
    private OtherTitleEntity otherTitle;
    @SerializedName("hours")
    private String hours;
    @SerializedName("pj")
    private String pj;
    @SerializedName("liveType")
    private String liveType;
    @SerializedName("live")
    private String live;
    @SerializedName("appoint_id")
    private String appointId;
    @SerializedName("onway")
    private String onway;
    @SerializedName("shType")
    private String shType;

    public void setGameAccount(String gameAccount) {
        this.gameAccount = gameAccount;
    }

    public void setGamePassword(String gamePassword) {
        this.gamePassword = gamePassword;
    }

    public void setTsDetail(Object tsDetail) {
        this.tsDetail = tsDetail;
    }

    public void setBzmoney(String bzmoney) {
        this.bzmoney = bzmoney;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMyNeedsId(String myNeedsId) {
        this.myNeedsId = myNeedsId;
    }

    public void setDlType(String dlType) {
        this.dlType = dlType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDlTypes(String dlTypes) {
        this.dlTypes = dlTypes;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setExpTypes(String expTypes) {
        this.expTypes = expTypes;
    }

    public void setDluserid(Object dluserid) {
        this.dluserid = dluserid;
    }

    public void setOtherTitle(OtherTitleEntity otherTitle) {
        this.otherTitle = otherTitle;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    /**
     * Returns the value exactly as parsed; like every getter here it does no conversion and yields
     * null for a key the JSON lacked.
     */
    public String getGameAccount() {
        return gameAccount;
    }

    public String getGamePassword() {
        return gamePassword;
    }

    public Object getTsDetail() {
        return tsDetail;
    }

    public String getBzmoney() {
        return bzmoney;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPrice() {
        return price;
    }

    public String getMyNeedsId() {
        return myNeedsId;
    }

    public String getDlType() {
        return dlType;
    }

    public String getExpType() {
        return expType;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getDlTypes() {
        return dlTypes;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getExpTypes() {
        return expTypes;
    }

    public Object getDluserid() {
        return dluserid;
    }

    public OtherTitleEntity getOtherTitle() {
        return otherTitle;
    }

    public String getHours() {
        return hours;
    }

    public String getPj() {
        return pj;
    }

    public void setPj(String pj) {
        this.pj = pj;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getAppointId() {
        return appointId;
    }

    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }

    public String getOnway() {
        return onway;
    }

    public void setOnway(String onway) {
        this.onway = onway;
    }

    public String getShType() {
        return shType;
    }

    public void setShType(String shType) {
        this.shType = shType;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing DlOrderDetailBean instance;
     * its four fields come from the keys inside "other_title".
     */
    public static class OtherTitleEntity {
        /**
         * Static like the outer hook, so it is likewise excluded from JSON.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("game_name")
        private String gameName;
        @SerializedName("dl_name")
        private String dlName;
        @SerializedName("start_name")
        private String startName;
        @SerializedName("end_name")
        private String endName;

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setDlName(String dlName) {
            this.dlName = dlName;
        }

        public void setStartName(String startName) {
            this.startName = startName;
        }

        public void setEndName(String endName) {
            this.endName = endName;
        }

        public String getGameName() {
            return gameName;
        }

        public String getDlName() {
            return dlName;
        }

        public String getStartName() {
            return startName;
        }

        public String getEndName() {
            return endName;
        }
    }
}
