/*
 * Holds a count and a list of ListEntity rows mapped from JSON by Gson. Each row keeps the
 * server's values mostly as strings, including price, hours and bzmoney, so any arithmetic on them
 * needs parsing first. Two keys, dluserid and ts_detail, are typed Object. For those, Gson builds
 * whatever matches the JSON, such as a String, a Double, a List or a Map, or leaves null. Callers
 * must check the runtime type before casting.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DlOrderBean {

    /**
     * Kept as a string and filled independently of list, so it need not equal list.size().
     */
    @SerializedName("count")
    private String count;
    /**
     * Null when the key is missing, not an empty list.
     */
    @SerializedName("list")
    private List<ListEntity> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {

        @SerializedName("add_time")
        private String addTime;
        @SerializedName("update_time")
        private String updateTime;
        /**
         * Filled from the key dlType. The similarly named dlTypes is filled from dl_type, so the
         * Java names do not follow the JSON keys one to one.
         */
        @SerializedName("dlType")
        private String dlType;
        @SerializedName("statusType")
        private String statusType;
        @SerializedName("appoint_id")
        private String appointId;
        @SerializedName("title")
        private String title;
        /**
         * Filled from dl_type, which is a different key from dlType above. The two values are
         * mapped separately.
         */
        @SerializedName("dl_type")
        private String dlTypes;
        /**
         * Typed Object. A JSON string arrives as a String, a number as a Double, and a JSON null
         * leaves it null.
         */
        @SerializedName("dluserid")
        private Object dluserid;
        @SerializedName("hours")
        private String hours;
        @SerializedName("price")
        private String price;
        @SerializedName("shType")
        private String shType;
        @SerializedName("my_needs_id")
        private String myNeedsId;
        /**
         * Filled from expType. expTypes below is filled from the separate key exp_type.
         */
        @SerializedName("expType")
        private String expType;
        @SerializedName("game_account")
        private String gameAccount;
        @SerializedName("game_password")
        private String gamePassword;
        @SerializedName("bzmoney")
        private String bzmoney;
        @SerializedName("live")
        private String live;
        @SerializedName("liveType")
        private String liveType;
        /**
         * Filled from exp_type, which is distinct from the expType key mapped above.
         */
        @SerializedName("exp_type")
        private String expTypes;
        @SerializedName("onway")
        private String onway;
        @SerializedName("pj")
        private String pj;
        @SerializedName("status")
        private String status;
        /**
         * Also typed Object. A JSON object arrives as a Map and an array as a List, so readers
         * must inspect what they get.
         */
        @SerializedName("ts_detail")
        private Object tsDetail;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDlType() {
            return dlType;
        }

        public void setDlType(String dlType) {
            this.dlType = dlType;
        }

        public String getStatusType() {
            return statusType;
        }

        public void setStatusType(String statusType) {
            this.statusType = statusType;
        }

        public String getAppointId() {
            return appointId;
        }

        public void setAppointId(String appointId) {
            this.appointId = appointId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDlTypes() {
            return dlTypes;
        }

        public void setDlTypes(String dlTypes) {
            this.dlTypes = dlTypes;
        }

        /**
         * Hands back the raw Object unchanged. Casting it without a type check fails when the
         * server sends a different shape.
         */
        public Object getDluserid() {
            return dluserid;
        }

        public void setDluserid(Object dluserid) {
            this.dluserid = dluserid;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShType() {
            return shType;
        }

        public void setShType(String shType) {
            this.shType = shType;
        }

        public String getMyNeedsId() {
            return myNeedsId;
        }

        public void setMyNeedsId(String myNeedsId) {
            this.myNeedsId = myNeedsId;
        }

        public String getExpType() {
            return expType;
        }

        public void setExpType(String expType) {
            this.expType = expType;
        }

        public String getGameAccount() {
            return gameAccount;
        }

        public void setGameAccount(String gameAccount) {
            this.gameAccount = gameAccount;
        }

        public String getGamePassword() {
            return gamePassword;
        }

        public void setGamePassword(String gamePassword) {
            this.gamePassword = gamePassword;
        }

        public String getBzmoney() {
            return bzmoney;
        }

        public void setBzmoney(String bzmoney) {
            this.bzmoney = bzmoney;
        }

        public String getLive() {
            return live;
        }

        public void setLive(String live) {
            this.live = live;
        }

        public String getLiveType() {
            return liveType;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

        public String getExpTypes() {
            return expTypes;
        }

        public void setExpTypes(String expTypes) {
            this.expTypes = expTypes;
        }

        public String getOnway() {
            return onway;
        }

        public void setOnway(String onway) {
            this.onway = onway;
        }

        public String getPj() {
            return pj;
        }

        public void setPj(String pj) {
            this.pj = pj;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Hands back the raw Object as built by Gson, with no conversion to a typed detail bean.
         */
        public Object getTsDetail() {
            return tsDetail;
        }

        public void setTsDetail(Object tsDetail) {
            this.tsDetail = tsDetail;
        }
    }
}
