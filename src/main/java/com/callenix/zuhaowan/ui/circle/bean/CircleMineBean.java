/*
 * Carries a set of String fields parsed by Gson: ids, avatar, add time, video status, and counts
 * of fans, follows, notes, reviewed notes and praises. Every field is a String, counts included,
 * so numeric use needs parsing by the caller. Each @SerializedName binds a JSON key to a camelCase
 * field, so a field can be renamed safely only while its annotation keeps the key.
 */
package com.callenix.zuhaowan.ui.circle.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The static changeQuickRedirect is a patch hook, but no method in this class passes it to
 * PatchProxy. All accessors read and write their fields directly.
 */
public class CircleMineBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("addtime")
    private String addtime;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("fans_num")
    private String fansNum;
    @SerializedName("follow_num")
    private String followNum;
    @SerializedName("id")
    private String id;
    @SerializedName("jkx_userid")
    private String jkxUserid;
    /**
     * noteCount and note_num come from separate JSON keys into separate fields. Nothing here
     * derives one from the other.
     */
    @SerializedName("noteCount")
    private String noteCount;
    @SerializedName("note_num")
    private String noteNum;

    @SerializedName("praise_num")
    private String praiseNum;
    @SerializedName("reviewed_note_num")
    private String reviewedNoteNum;
    @SerializedName("uid")
    private String uid;
    /**
     * Kept as the raw string from video_status, with no conversion.
     */
    @SerializedName("video_status")
    private String videoStatus;

    public String getAddtime() {
        return addtime;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getId() {
        return id;
    }

    public String getJkxUserid() {
        return jkxUserid;
    }

    public String getNoteCount() {
        return noteCount;
    }

    public String getNoteNum() {
        return noteNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getReviewedNoteNum() {
        return reviewedNoteNum;
    }

    public String getUid() {
        return uid;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJkxUserid(String jkxUserid) {
        this.jkxUserid = jkxUserid;
    }

    public void setNoteCount(String noteCount) {
        this.noteCount = noteCount;
    }

    public void setNoteNum(String noteNum) {
        this.noteNum = noteNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReviewedNoteNum(String reviewedNoteNum) {
        this.reviewedNoteNum = reviewedNoteNum;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }
}
