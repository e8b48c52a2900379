/*
 * Holds a comment listing parsed by Gson: a counts value plus a list of ListsEntity comments. Each
 * comment carries author, score and counter fields along with three int flags. Gson writes the
 * private and public fields directly by reflection from the @SerializedName keys. Missing keys
 * leave String and Object fields null and int fields 0.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NewGameCommentsBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("counts")
    private String counts;
    @SerializedName("lists")
    private List<ListsEntity> lists;

    public String getCounts() {
        return counts;
    }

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
     * One comment entry. Unlike the other fields, praiseNum and isPraise are public, so code can
     * change them directly instead of through setPraiseNum or setIsPraise, with the same effect.
     */
    public static class ListsEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("id")
        private String id;
        @SerializedName("add_time")
        private String addTime;
        @SerializedName("gid")
        private String gid;
        @SerializedName("username")
        private String username;
        /**
         * Object-typed, so the Java type follows the JSON value: a String for a string, a Double
         * for a number, a map for an object, and null for null.
         */
        @SerializedName("head_img")
        private Object headImg;
        @SerializedName("uid")
        private String uid;
        @SerializedName("uip")
        private String uip;
        @SerializedName("mark_id")
        private String markId;
        /**
         * The score value is text, so a JSON number 4 comes through as "4" and a caller must parse
         * it before any numeric comparison.
         */
        @SerializedName("score")
        private String score;
        @SerializedName("userid")
        private String userid;
        @SerializedName("status")
        private String status;
        @SerializedName("content")
        private String content;
        @SerializedName("reply_num")
        private String replyNum;
        /**
         * Public but still serialized under praise_num, so a value a caller writes here is what
         * Gson emits if the bean is turned back into JSON.
         */
        @SerializedName("praise_num")
        public String praiseNum;

        /**
         * Public int that reads 0 when isPraise is absent. Gson also accepts a quoted integer such
         * as "1" for it.
         */
        @SerializedName("isPraise")
        public int isPraise;

        /**
         * Private int with its own getter and setter; it stays 0 when is_follow is missing from
         * the JSON.
         */
        @SerializedName("is_follow")
        private int isFollow;

        public String getNickName() {
            return nickName;
        }

        public String getId() {
            return id;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getGid() {
            return gid;
        }

        public String getUsername() {
            return username;
        }

        public Object getHeadImg() {
            return headImg;
        }

        public String getUid() {
            return uid;
        }

        public String getUip() {
            return uip;
        }

        public String getMarkId() {
            return markId;
        }

        public String getScore() {
            return score;
        }

        public String getUserid() {
            return userid;
        }

        public String getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setHeadImg(Object headImg) {
            this.headImg = headImg;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUip(String uip) {
            this.uip = uip;
        }

        public void setMarkId(String markId) {
            this.markId = markId;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }
    }
}
