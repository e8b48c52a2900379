package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CirCommentsBean {
    @SerializedName("lists")
    private List<ListsEntity> lists;

    public List<ListsEntity> getLists() {
        return lists;
    }

    /**
     * One comment of a post; at is the comment it answers, if any.
     */
    public static class ListsEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("uid")
        private String uid;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("content")
        private String content;
        @SerializedName("add_time_txt")
        private String addTimeTxt;
        @SerializedName("praise_num")
        private int praiseNum;
        @SerializedName("isPraise")
        private int isPraise;
        @SerializedName("at")
        private AtEntity at;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getAddTimeTxt() {
            return addTimeTxt;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public AtEntity getAt() {
            return at;
        }

        public static class AtEntity {
            @SerializedName("nickName")
            private String nickName;
            @SerializedName("content")
            private String content;

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
