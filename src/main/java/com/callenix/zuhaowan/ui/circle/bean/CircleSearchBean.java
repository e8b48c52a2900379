package com.callenix.zuhaowan.ui.circle.bean;

/**
 * 圈子搜索：帖子
 */
public class CircleSearchBean {
    private String id;
    private String uid;
    private String avatar;
    private String username;
    private String time;
    private String content;
    private int is_image;
    private String image;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getIs_image() {
        return is_image;
    }

    public String getImage() {
        return image;
    }
}
