/*
 * Holds one circle entry as Gson parses it: author fields, counters, media, and an optional
 * note_record carrying a refusal reason. Most accessors return fields as stored. The is_follow,
 * is_new, is_praise and is_writer getters turn a String flag into a boolean that is true only for
 * exactly "1". getPics never returns null, and getVideo_img rewrites the text "null" to "". These
 * six converting getters first call PatchProxy.proxy with changeQuickRedirect and return an
 * installed patch's result when it reports isSupported.
 */
package com.callenix.zuhaowan.ui.circle.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GameCircleBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String addtime;
    private String anonymous;
    private String avatar;
    private String comment_num;
    private String content;
    private String date;
    private int fanc_num;
    private String gname;
    private String id;
    private String is_follow;
    /**
     * is_gf and is_hot stay raw Strings through their getters, unlike the four flags converted to
     * boolean.
     */
    private String is_gf;
    private String is_hot;
    private String is_new;
    private String is_praise;
    private String is_writer;
    private String jkx_userid;
    /**
     * Binds the JSON key note_record. The field is null when the key is absent.
     */
    @SerializedName("note_record")
    private RecordBean noteRecord;
    private int note_num;
    private List<String> pics;
    private int praise_num;
    private String qid;
    /**
     * An int, so a missing status reads as 0.
     */
    private int status;
    private String uid;
    private String video;
    private String video_img;

    public String getAddtime() {
        return addtime;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getFanc_num() {
        return fanc_num;
    }

    public String getGname() {
        return gname;
    }

    public String getId() {
        return id;
    }

    /**
     * True only when is_follow equals "1". Null, "0", "true" or any other text gives false. The
     * setter still takes the raw String.
     */
    public boolean getIs_follow() {
PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2859, new Class[0], boolean.class); if (result.isSupported) { return (boolean) result.result; }
 return "1".equals(is_follow);
    }

    public String getIs_gf() {
        return is_gf;
    }

    public String getIs_hot() {
        return is_hot;
    }

    /**
     * Same rule as getIs_follow, applied to is_new.
     */
    public boolean getIs_new() {
PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2862, new Class[0], boolean.class); if (result.isSupported) { return (boolean) result.result; }
 return "1".equals(is_new);
    }

    /**
     * Same rule, applied to is_praise.
     */
    public boolean getIs_praise() {
PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2858, new Class[0], boolean.class); if (result.isSupported) { return (boolean) result.result; }
 return "1".equals(is_praise);
    }

    /**
     * Same rule, applied to is_writer.
     */
    public boolean getIs_writer() {
PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2860, new Class[0], boolean.class); if (result.isSupported) { return (boolean) result.result; }
 return "1".equals(is_writer);
    }

    public String getJkx_userid() {
        return jkx_userid;
    }

    public RecordBean getNoteRecord() {
        return noteRecord;
    }

    public int getNote_num() {
        return note_num;
    }

    /**
     * When pics is null, each call returns a new empty ArrayList that is not stored, so items
     * added to it are lost. A non-null list is returned as is, so changes to it reach this object.
     */
    public List<String> getPics() {
PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2857, new Class[0], List.class); if (result.isSupported) { return (List<String>) result.result;}
 return pics == null ? new ArrayList<String>() : pics;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public String getQid() {
        return qid;
    }

    public int getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Reading this has a side effect. The literal text "null" is overwritten with "" in the field
     * itself, so every later read sees "". A real null is returned unchanged.
     */
    public String getVideo_img() {
PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2861, new Class[0], String.class); if (result.isSupported) { return (String) result.result;}
if ("null".equals(video_img)){video_img = "";}
 return video_img;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFanc_num(int fanc_num) {
        this.fanc_num = fanc_num;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_gf(String is_gf) {
        this.is_gf = is_gf;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public void setIs_writer(String is_writer) {
        this.is_writer = is_writer;
    }

    public void setJkx_userid(String jkx_userid) {
        this.jkx_userid = jkx_userid;
    }

    public void setNoteRecord(RecordBean noteRecord) {
        this.noteRecord = noteRecord;
    }

    public void setNote_num(int note_num) {
        this.note_num = note_num;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    /**
     * A non-static inner class with no accessors. Its public field refuse_reasons is read from the
     * JSON key refuse_reason.
     */
    public class RecordBean extends BaseBean{

        @SerializedName("refuse_reason")
        public String refuse_reasons;

    }
}
