package com.callenix.zuhaowan.ui.circle.bean;

/**
 * 点赞的用户（头像列表）
 */
public class CircleUserBean {
    private String uid;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }
}
