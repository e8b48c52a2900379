package com.callenix.zuhaowan.ui.circle.bean;

/**
 * 圈子搜索：用户。is_follow 0 未关注，1 已关注，2 互相关注
 */
public class CircleSearchUserBean {
    private String id;
    private String username;
    private String jkx_ll;
    private int is_follow;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getJkx_ll() {
        return jkx_ll;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
