package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FansBean {
    @SerializedName("lists")
    private List<ListsEntity> lists;

    public List<ListsEntity> getLists() {
        return lists;
    }

    public static class ListsEntity {
        @SerializedName("uid")
        private String uid;
        @SerializedName("userid")
        private String userid;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("userAvatar")
        private String userAvatar;
        @SerializedName("followRelation")
        private int followRelation;

        public String getUid() {
            return uid;
        }

        public String getUserid() {
            return userid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public int getFollowRelation() {
            return followRelation;
        }

        public void setFollowRelation(int followRelation) {
            this.followRelation = followRelation;
        }
    }
}
