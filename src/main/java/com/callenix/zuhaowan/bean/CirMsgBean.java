/*
 * Holds one page of messages as mapped by Gson from JSON: the page number, page size and total
 * count, plus a list of message records. The outer bean carries the paging numbers. Each
 * ListEntity holds one message's ids, type codes, image data, the poster and the sender, reply and
 * review text, and the time it was added. There is no logic beyond plain getters and setters, so
 * values are kept exactly as parsed, and nothing checks that the list size agrees with pageSize or
 * count.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CirMsgBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The int paging fields read 0 when their key is missing from the JSON, because Gson leaves
     * the field at its default. A 0 page size therefore cannot be told apart from an absent one.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("page")
    private int page;
    @SerializedName("pageSize")
    private int pageSize;
    /**
     * This stays null when "list" is absent or JSON null, so callers must check it before
     * iterating. getList hands back this same list object, so changes made through it change the
     * bean.
     */
    @SerializedName("list")
    private List<ListEntity> list;

    public int getCount() {
        return count;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Each field maps one JSON key, and several of the Java names differ from their keys. Ids and
     * times are kept as String, and Gson's String adapter also accepts a JSON number here and
     * keeps its text.
     */
    public static class ListEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("msg_id")
        private String msgId;
        @SerializedName("type")
        private String type;
        @SerializedName("content_type")
        private int contentType;
        /**
         * isImage is an int code kept next to the image string, and nothing in this class ties one
         * to the other.
         */
        @SerializedName("is_image")
        private int isImage;
        @SerializedName("image")
        private String image;
        @SerializedName("uid")
        private String uid;
        @SerializedName("username")
        private String username;
        @SerializedName("note_status")
        private int noteStatus;
        @SerializedName("reply")
        private String reply;
        @SerializedName("from_uid")
        private String fromUid;
        /**
         * The JSON key is "nickName", not a from-prefixed key, so a payload that sends the
         * sender's name under another key leaves this null.
         */
        @SerializedName("nickName")
        private String fromUsername;
        @SerializedName("from_avatar")
        private String fromAvatar;
        @SerializedName("review")
        private String review;
        @SerializedName("add_time")
        private String addTime;
        @SerializedName("nid")
        private String nid;
        @SerializedName("jump_id")
        private String jumpId;
        /**
         * msgType is an int read from "msg_type" while type is a String read from "type". They are
         * separate keys, and neither is derived from the other.
         */
        @SerializedName("msg_type")
        private int msgType;

        public String getMsgId() {
            return msgId;
        }

        public String getType() {
            return type;
        }

        public int getContentType() {
            return contentType;
        }

        public int getIsImage() {
            return isImage;
        }

        public String getImage() {
            return image;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public int getNoteStatus() {
            return noteStatus;
        }

        public String getReply() {
            return reply;
        }

        public String getFromUid() {
            return fromUid;
        }

        public String getFromUsername() {
            return fromUsername;
        }

        public String getFromAvatar() {
            return fromAvatar;
        }

        public String getReview() {
            return review;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getNid() {
            return nid;
        }

        public String getJumpId() {
            return jumpId;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setIsImage(int isImage) {
            this.isImage = isImage;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setNoteStatus(int noteStatus) {
            this.noteStatus = noteStatus;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public void setFromUid(String fromUid) {
            this.fromUid = fromUid;
        }

        public void setFromUsername(String fromUsername) {
            this.fromUsername = fromUsername;
        }

        public void setFromAvatar(String fromAvatar) {
            this.fromAvatar = fromAvatar;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public void setJumpId(String jumpId) {
            this.jumpId = jumpId;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }
    }
}
