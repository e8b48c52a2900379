package com.callenix.zuhaowan.ui.circle.bean;

/**
 * 圈子帖子的一条评论
 */
public class CircleCommentBean {
    private String id;
    private String uid;
    private String jkx_userid;
    private String avatar;
    private String content;
    private String add_time;
    private int praise_num;
    private String is_praise;
    private String floor_num;
    private int is_floor_host;
    private String commentNum;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getJkx_userid() {
        return jkx_userid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    /**
     * is_praise is "1" when the current user liked this comment.
     */
    public boolean getIs_praise() {
        return "1".equals(is_praise);
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getFloor_num() {
        return floor_num;
    }

    public int getIs_floor_host() {
        return is_floor_host;
    }

    public String getCommentNum() {
        return commentNum;
    }
}
