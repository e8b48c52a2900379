/*
 * Holds a reply listing parsed by Gson: a counts value and a list of ListsEntity replies. It uses
 * the same keys as NGCommentsBean.ReviewEntity but is a top-level type, so it fits a response
 * whose root is that block. Gson fills the private fields by reflection from the @SerializedName
 * keys. Missing keys leave every field null.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NGReviewBean {
    /**
     * Static, so Gson skips it when parsing or serializing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("counts")
    private String counts;
    @SerializedName("lists")
    private List<ListsEntity> lists;

    public String getCounts() {
        return counts;
    }

    /**
     * Returns the stored list rather than a copy, or null when the lists key is missing.
     */
    public List<ListsEntity> getLists() {
        return lists;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public void setLists(List<ListsEntity> lists) {
        this.lists = lists;
    }

    /**
     * Each reply carries only String fields apart from headImg. Numeric JSON values therefore
     * arrive as their text, and absent keys arrive as null.
     */
    public static class ListsEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("id")
        private String id;
        @SerializedName("appraise_id")
        private String appraiseId;
        @SerializedName("add_time")
        private String addTime;
        @SerializedName("username")
        private String username;
        @SerializedName("content")
        private String content;
        @SerializedName("uid")
        private String uid;
        @SerializedName("uip")
        private String uip;
        @SerializedName("userid")
        private String userid;
        /**
         * Typed as Object because the JSON value's type is not fixed here. Gson turns a string
         * into a String, a number into a Double and an object into a map, so callers should test
         * with instanceof before casting.
         */
        @SerializedName("head_img")
        private Object headImg;
        @SerializedName("status")
        private String status;
        /**
         * Kept as a String, so a JSON number 12 arrives as "12" and ordering by it needs numeric
         * parsing.
         */
        @SerializedName("floor_num")
        private String floorNum;

        public String getId() {
            return id;
        }

        public String getAppraiseId() {
            return appraiseId;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getUid() {
            return uid;
        }

        public String getUip() {
            return uip;
        }

        public String getUserid() {
            return userid;
        }

        public Object getHeadImg() {
            return headImg;
        }

        public String getStatus() {
            return status;
        }

        public String getFloorNum() {
            return floorNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAppraiseId(String appraiseId) {
            this.appraiseId = appraiseId;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUip(String uip) {
            this.uip = uip;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setHeadImg(Object headImg) {
            this.headImg = headImg;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setFloorNum(String floorNum) {
            this.floorNum = floorNum;
        }
    }
}
