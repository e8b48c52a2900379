package com.callenix.zuhaowan.ui.circle.bean;

/**
 * 点赞/关注列表中的用户。is_follow 1 表示已关注
 */
public class PraisedBean {
    private String uid;
    private String userid;
    private String avatar;
    private int is_follow;

    public String getUid() {
        return uid;
    }

    public String getUserid() {
        return userid;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
