package com.callenix.zuhaowan.ui.circle.bean;

/**
 * 圈子消息。type 1 指向用户主页，其他指向帖子；status 1 未读，2 已读
 */
public class CricleMessageBean {
    private String id;
    private int type;
    private int status;
    private String content;
    private String add_time;
    private String uid;
    private String userid;
    private String nid;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getUid() {
        return uid;
    }

    public String getUserid() {
        return userid;
    }

    public String getNid() {
        return nid;
    }
}
