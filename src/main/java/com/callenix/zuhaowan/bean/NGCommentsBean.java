/*
 * Models one parsed comment response with two parts: appraiseInfo, a single comment with its
 * author and counters, and review, a reply block with a count and a list of reply entries. Gson
 * builds the whole tree in one pass from the @SerializedName keys, writing private fields
 * directly, so the accessors are not involved in parsing. Either part is left null when its key is
 * absent. Callers reach a reply by calling getReview() and then getLists(), and either of these
 * may return null.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class NGCommentsBean {
    @SerializedName("appraiseInfo")
    private AppraiseInfoEntity appraiseInfo;
    @SerializedName("review")
    private ReviewEntity review;

    /**
     * Static, so Gson leaves it out of parsing; nothing shown here uses it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AppraiseInfoEntity getAppraiseInfo() {
        return appraiseInfo;
    }

    public ReviewEntity getReview() {
        return review;
    }

    public void setAppraiseInfo(AppraiseInfoEntity appraiseInfo) {
        this.appraiseInfo = appraiseInfo;
    }

    public void setReview(ReviewEntity review) {
        this.review = review;
    }

    /**
     * A single comment record. Counters such as reply_num and praise_num are stored as Strings, so
     * a JSON number 3 is kept as "3" and must be parsed before being incremented or compared.
     */
    public static class AppraiseInfoEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("id")
        private String id;
        @SerializedName("add_time")
        private String addTime;
        @SerializedName("gid")
        private String gid;
        @SerializedName("username")
        private String username;
        @SerializedName("head_img")
        private String headImg;
        @SerializedName("uid")
        private String uid;
        @SerializedName("uip")
        private String uip;
        @SerializedName("mark_id")
        private String markId;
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
        @SerializedName("praise_num")
        private String praiseNum;
        /**
         * The only int field in this entity. Unlike the String fields it can never be null, and it
         * reads as 0 when the isPraise key is missing.
         */
        @SerializedName("isPraise")
        private int isPraise;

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

        public String getHeadImg() {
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

        /**
         * Returns the raw text; a missing key gives null, not "0", so display code needs its own
         * fallback.
         */
        public String getPraiseNum() {
            return praiseNum;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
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

        public void setHeadImg(String headImg) {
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
    }

    /**
     * The reply block. Its JSON keys and entry fields match NGReviewBean, so the same JSON block
     * can be parsed into either class.
     */
    public static class ReviewEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The counts value is text, so a JSON number 5 becomes "5". No code here keeps it in step
         * with the size of lists.
         */
        @SerializedName("counts")
        private String counts;
        @SerializedName("lists")
        private List<ListsEntity> lists;

        public String getCounts() {
            return counts;
        }

        /**
         * Returns the held list itself, not a copy, and null when lists is missing or JSON null.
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
         * One reply entry. The appraise_id value is only stored as given; nothing here matches it
         * against the id in AppraiseInfoEntity.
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
             * Typed as Object, so Gson picks the Java type from the JSON value: a string gives a
             * String, a number a Double, an object a map, an array a list, and null stays null.
             * Callers must check the type before using it.
             */
            @SerializedName("head_img")
            private Object headImg;
            @SerializedName("status")
            private String status;
            /**
             * The floor_num value is text, so sorting replies by it needs numeric parsing, because
             * string order puts "10" before "9".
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

            /**
             * Returns Object for the same reason as the field, so casting the result straight to
             * String fails when the JSON value was not a string.
             */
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
}
