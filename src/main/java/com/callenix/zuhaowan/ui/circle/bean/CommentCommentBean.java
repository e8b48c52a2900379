/*
 * Holds one comment and the replies under it, read from JSON by Gson through the SerializedName
 * keys: commentInfo is the single top-level comment and replyInfo the list of replies below it.
 * Each reply can carry a nested ReplyUserBean read from the "_replyUser" key. Most values, counts
 * such as praise and floor numbers included, stay strings; only count is an int, and doman and
 * remarks are untyped Object.
 */
package com.callenix.zuhaowan.ui.circle.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentCommentBean extends BaseBean {

    /**
     * Stays null when the JSON has no "commentInfo" key.
     */
    @SerializedName("commentInfo")
    public CommentInfoBean commentInfo;
    /**
     * A missing key leaves this null, while an empty JSON array gives an empty list, so callers
     * must handle both.
     */
    @SerializedName("replyInfo")
    public List<ReplyInfoBean> replyInfo;

    public static class CommentInfoBean {

        @SerializedName("id")
        public String id;
        @SerializedName("floor_num")
        public String floorNum;
        @SerializedName("praise_num")
        public String praiseNum;
        /**
         * Kept as the raw string from the server, so it is compared as text, not as a boolean.
         */
        @SerializedName("is_praise")
        public String isPraise;
        @SerializedName("content")
        public String content;
        @SerializedName("add_time")
        public String addTime;
        @SerializedName("ip")
        public String ip;
        @SerializedName("reply_time")
        public String replyTime;
        @SerializedName("status")
        public String status;
        @SerializedName("reply_id")
        public String replyId;
        @SerializedName("uid")
        public String uid;
        @SerializedName("note_writer")
        public String noteWriter;
        @SerializedName("to_user")
        public String toUser;
        /**
         * Typed Object, so Gson fills it with whatever JSON arrives: a string, a number as Double,
         * a map for an object, or null.
         */
        @SerializedName("doman")
        public Object doman;
        @SerializedName("note_id")
        public String noteId;
        /**
         * The only int here: a missing or null key leaves it at 0.
         */
        @SerializedName("count")
        public int count;
        @SerializedName("jkx_userid")
        public String jkxUserid;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("remarks")
        public Object remarks;
    }

    public static class ReplyInfoBean {

        @SerializedName("id")
        public String id;
        @SerializedName("parent_id")
        public String parentId;
        @SerializedName("content")
        public String content;
        @SerializedName("add_time")
        public String addTime;
        @SerializedName("comment_id")
        public String commentId;
        @SerializedName("uid")
        public String uid;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("jkx_userid")
        public String jkxUserid;
        /**
         * The JSON key has a leading underscore; it stays null when a reply has no such object.
         */
        @SerializedName("_replyUser")
        public ReplyUserBean replyUser;

        public static class ReplyUserBean {

            @SerializedName("avatar")
            public String avatar;
            @SerializedName("uid")
            public String uid;
            @SerializedName("jkx_userid")
            public String jkxUserid;
        }
    }
}
