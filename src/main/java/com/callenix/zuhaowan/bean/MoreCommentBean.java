/*
 * Describes one comment entry, mapping each snake-case JSON key to a camelCase String field
 * through @SerializedName. Every value is held as text, including the numeric score, and each
 * accessor simply reads or replaces one field.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 更多评论接口bean
 */
public class MoreCommentBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * sub_userid :
     * user_img :
     * nick_name :
     * time : 2018-07-05 19:21:38
     * content : 6
     * puserid :
     * headerimg :
     * order_title : 英雄联盟 电信￨微信￨最强王者
     * dw_name : 电信区
     * score : 4.6
     */

    @SerializedName("sub_userid")
    private String subUserid;
    @SerializedName("user_img")
    private String userImg;
    @SerializedName("nick_name")
    private String nickName;
    /**
     * time is kept as raw text in the "yyyy-MM-dd HH:mm:ss" shape of the sample. Date arithmetic
     * needs parsing first, though fixed-width strings of that shape also sort correctly in plain
     * lexical order.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("content")
    private String content;
    /**
     * puserid and headerimg are separate keys alongside subUserid and userImg. Each getter returns
     * only its own key's value, with no fallback from one to the other.
     */
    @SerializedName("puserid")
    private String puserid;
    @SerializedName("headerimg")
    private String headerimg;
    @SerializedName("order_title")
    private String orderTitle;
    @SerializedName("dw_name")
    private String dwName;
    /**
     * score arrives as text such as "4.6", which Float.parseFloat turns into 4.6f. An absent value
     * (null) or an empty one throws on that call, so callers must check first.
     */
    @SerializedName("score")
    private String score;

    public String getSubUserid() {
        return subUserid;
    }

    public void setSubUserid(String subUserid) {
        this.subUserid = subUserid;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPuserid() {
        return puserid;
    }

    public void setPuserid(String puserid) {
        this.puserid = puserid;
    }

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getDwName() {
        return dwName;
    }

    public void setDwName(String dwName) {
        this.dwName = dwName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
