/*
 * Maps the JSON for one post's detail view through Gson: the post itself, its comments, its
 * praises, an attached ad and the conditions for showing that ad. CommentEntity and
 * PraiseInfoEntity share one shape, a counts string and a list of entries. A comment entry can
 * nest one AtEntity. Most members are plain accessors. The nickname, comment-count and
 * praise-count getters of NoteInfoEntity first call Robust's PatchProxy, so a loaded patch can
 * supply their result; otherwise they compute it from the fields. The two counts are stored as int
 * but returned as String.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.utils.MatcherUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CirPostBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each of the four sections is null when its key is absent, so callers must check before
     * reading into them.
     */
    @SerializedName("noteInfo")
    private NoteInfoEntity noteInfo;
    @SerializedName("comment")
    private CommentEntity comment;
    @SerializedName("praiseInfo")
    private PraiseInfoEntity praiseInfo;
    @SerializedName("noteAd")
    private NoteAdEntity noteAd;

    /**
     * This is a public field with no accessor, so it is read and written directly. It is null when
     * "showAdCondition" is missing.
     */
    @SerializedName("showAdCondition")
    public ShowAdConditionBean showAdCondition;

    /**
     * The JSON key "comment" fills commentX and "praise" fills praise. Both are int, so a missing
     * key reads as 0.
     */
    public static class ShowAdConditionBean{
        @SerializedName("comment")
        public int commentX;
        @SerializedName("praise")
        public int praise;
    }

    public NoteInfoEntity getNoteInfo() {
        return noteInfo;
    }

    public CommentEntity getComment() {
        return comment;
    }

    public NoteAdEntity getNoteAd() {
        return noteAd;
    }

    public PraiseInfoEntity getPraiseInfo() {
        return praiseInfo;
    }

    public void setNoteInfo(NoteInfoEntity noteInfo) {
        this.noteInfo = noteInfo;
    }

    public void setComment(CommentEntity comment) {
        this.comment = comment;
    }

    public void setNoteAd(NoteAdEntity noteAd) {
        this.noteAd = noteAd;
    }

    public void setPraiseInfo(PraiseInfoEntity praiseInfo) {
        this.praiseInfo = praiseInfo;
    }

    /**
     * All six fields, ids and add_time included, are kept as String. Gson's String adapter also
     * takes a JSON number and stores its text, so no numeric parsing happens here.
     */
    public static class NoteAdEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("id")
        private String id;
        @SerializedName("note_id")
        private String noteId;
        @SerializedName("uid")
        private String uid;
        @SerializedName("slogan")
        private String slogan;
        @SerializedName("hao_id")
        private String haoId;
        @SerializedName("add_time")
        private String addTime;

        public String getId() {
            return id;
        }

        public String getNoteId() {
            return noteId;
        }

        public String getUid() {
            return uid;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getHaoId() {
            return haoId;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNoteId(String noteId) {
            this.noteId = noteId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public void setHaoId(String haoId) {
            this.haoId = haoId;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }

    /**
     * counts is a String kept apart from lists, and this code never checks it against
     * lists.size(). For example, counts "30" with a list of 10 entries is stored as it comes.
     */
    public static class PraiseInfoEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("counts")
        private String counts;
        /**
         * This is null when "lists" is absent. getLists returns this same list object rather than
         * a copy.
         */
        @SerializedName("lists")
        private List<ListsEntity> lists;

        public String getCounts() {
            return counts;
        }

        public List<ListsEntity> getLists() {
            return lists;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public void setLists(List<ListsEntity> lists) {
            this.lists = lists;
        }

        /**
         * This type is separate from CommentEntity.ListsEntity even though the simple names match.
         * Code that uses both must qualify the name through its outer class.
         */
        public static class ListsEntity {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("id")
            private String id;
            @SerializedName("ncid")
            private String ncid;
            @SerializedName("uid")
            private String uid;
            @SerializedName("jkx_userid")
            private String jkxUserid;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("type")
            private String type;
            @SerializedName("add_time")
            private String addTime;
            /**
             * addTime and addTimeTxt are two raw strings from separate keys, and nothing here
             * converts or compares them.
             */
            @SerializedName("add_time_txt")
            private String addTimeTxt;

            public String getId() {
                return id;
            }

            public String getNcid() {
                return ncid;
            }

            public String getUid() {
                return uid;
            }

            public String getJkxUserid() {
                return jkxUserid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getType() {
                return type;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getAddTimeTxt() {
                return addTimeTxt;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNcid(String ncid) {
                this.ncid = ncid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setJkxUserid(String jkxUserid) {
                this.jkxUserid = jkxUserid;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public void setAddTimeTxt(String addTimeTxt) {
                this.addTimeTxt = addTimeTxt;
            }

        }
    }

    /**
     * This has the same shape as PraiseInfoEntity, but each list element is a comment entry that
     * also carries content, a parent id, a praise count and an optional nested AtEntity.
     */
    public static class CommentEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("counts")
        private String counts;
        @SerializedName("lists")
        private List<ListsEntity> lists;

        public String getCounts() {
            return counts;
        }

        public List<ListsEntity> getLists() {
            return lists;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public void setLists(List<ListsEntity> lists) {
            this.lists = lists;
        }

        public static class ListsEntity {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("id")
            private String id;
            @SerializedName("uid")
            private String uid;
            @SerializedName("jkx_userid")
            private String jkxUserid;
            @SerializedName("content")
            private String content;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("add_time")
            private String addTime;
            @SerializedName("add_time_txt")
            private String addTimeTxt;
            /**
             * Filled from the "at" object. It is null when the key is absent or JSON null, so
             * callers must check it before calling getAt().getContent().
             */
            @SerializedName("at")
            private AtEntity at;
            @SerializedName("note_id")
            private String noteId;
            @SerializedName("parent_id")
            private String parentId;
            /**
             * praise_num is a String here, while NoteInfoEntity maps the same key to an int. Code
             * comparing the two must convert one of them.
             */
            @SerializedName("praise_num")
            private String praiseNum;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getJkxUserid() {
                return jkxUserid;
            }

            public String getContent() {
                return content;
            }

            public String getNoteId() {
                return noteId;
            }

            public String getParentId() {
                return parentId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getAddTimeTxt() {
                return addTimeTxt;
            }

            public AtEntity getAt() {
                return at;
            }

            public String getPraiseNum() {
                return praiseNum;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setJkxUserid(String jkxUserid) {
                this.jkxUserid = jkxUserid;
            }

            public void setNoteId(String noteId) {
                this.noteId = noteId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public void setAddTimeTxt(String addTimeTxt) {
                this.addTimeTxt = addTimeTxt;
            }

            public void setAt(AtEntity at) {
                this.at = at;
            }

            public void setPraiseNum(String praiseNum) {
                this.praiseNum = praiseNum;
            }

            /**
             * The keys match its enclosing comment entry's keys minus add_time_txt and at. It has
             * no at field of its own, so the nesting stops at one level.
             */
            public static class AtEntity {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SerializedName("id")
                private String id;
                @SerializedName("note_id")
                private String noteId;
                @SerializedName("parent_id")
                private String parentId;
                @SerializedName("jkx_userid")
                private String jkxUserid;
                @SerializedName("avatar")
                private String avatar;
                @SerializedName("content")
                private String content;
                @SerializedName("uid")
                private String uid;
                @SerializedName("add_time")
                private String addTime;
                @SerializedName("praise_num")
                private String praiseNum;

                public String getId() {
                    return id;
                }

                public String getNoteId() {
                    return noteId;
                }

                public String getParentId() {
                    return parentId;
                }

                public String getJkxUserid() {
                    return jkxUserid;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getContent() {
                    return content;
                }

                public String getUid() {
                    return uid;
                }

                public String getAddTime() {
                    return addTime;
                }

                public String getPraiseNum() {
                    return praiseNum;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setNoteId(String noteId) {
                    this.noteId = noteId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public void setJkxUserid(String jkxUserid) {
                    this.jkxUserid = jkxUserid;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setAddTime(String addTime) {
                    this.addTime = addTime;
                }

                public void setPraiseNum(String praiseNum) {
                    this.praiseNum = praiseNum;
                }
            }
        }
    }

    /**
     * Carries the post's own fields, mostly as raw strings. It can also hold a nested
     * NoteInfoEntity in source_node.
     */
    public static class NoteInfoEntity {
        /**
         * This is passed to PatchProxy.proxy by getNickName, getCommentNum and getPraiseNum. Being
         * static, it is one value shared by every instance, and Gson by default skips static
         * fields, so JSON never sets it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("id")
        private String id;
        @SerializedName("qid")
        private String qid;
        @SerializedName("gid")
        private String gid;
        @SerializedName("jkx_userid")
        private String jkxUserid;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("uid")
        private String uid;
        /**
         * The flags is_top, is_hot and is_jing are kept as received strings with no parsing,
         * unlike is_follow, isCollect and isPraise, which are int.
         */
        @SerializedName("is_top")
        private String isTop;
        @SerializedName("is_hot")
        private String isHot;
        @SerializedName("is_jing")
        private String isJing;
        @SerializedName("hot_end")
        private String hotEnd;
        @SerializedName("note_type")
        private String noteType;
        @SerializedName("note_title")
        private String noteTitle;
        @SerializedName("content")
        private String content;
        @SerializedName("addtime")
        private String addtime;
        @SerializedName("addtime_txt")
        private String addtimeTxt;
        @SerializedName("pics")
        private String pics;
        @SerializedName("video")
        private String video;
        @SerializedName("video_img")
        private String videoImg;
        /**
         * Being typed Object, this takes whatever Gson's Object adapter builds from the JSON
         * value: a map for an object, a list for an array, a Double for a number, or a String or
         * Boolean. Callers must check the type before casting.
         */
        @SerializedName("doman")
        private Object doman;
        @SerializedName("pv")
        private String pv;
        /**
         * This is public and int, so it can be read directly as a number. getCommentNum returns it
         * as a String, while setCommentNum takes an int.
         */
        @SerializedName("comment_num")
        public int commentNum;
        @SerializedName("praise_num")
        public int praiseNum;
        @SerializedName("forwarding_num")
        private String forwardingNum;
        @SerializedName("ip")
        private String ip;
        @SerializedName("gname")
        private String gname;
        @SerializedName("status")
        private String status;
        /**
         * Like doman, this holds Gson's generic Object form of the JSON value, and its runtime
         * type depends on the payload.
         */
        @SerializedName("remarks")
        private Object remarks;
        @SerializedName("anonymous")
        private String anonymous;
        @SerializedName("is_follow")
        private int isFollow;
        @SerializedName("user_num")
        private String userNum;
        @SerializedName("note_content_type")
        private String noteContentType;
        private String del_remark;
        @SerializedName("shareLink")
        private String shareLink;
        /**
         * isCollect is public and int; isPraise is private and can only be reached through its
         * getter and setter.
         */
        @SerializedName("isCollect")
        public int isCollect;
        @SerializedName("isPraise")
        private int isPraise;
        private NoteInfoEntity source_node;

        /**
         * pics is a String and picsArr is a List read from the separate key "pics_arr". Nothing
         * here keeps them consistent, and picsArr is null when absent.
         */
        @SerializedName("pics_arr")
        private List<String> picsArr;

        public String getId() {
            return id;
        }

        public String getQid() {
            return qid;
        }

        public String getGid() {
            return gid;
        }

        public String getJkxUserid() {
            return jkxUserid;
        }

        public String getAvatar() {
            return avatar;
        }

        // Falls back to the user id when no nickname is set
        public String getNickName() {
            // The method body is handed to Robust first, with no arguments, this instance, the
            // shared redirect, a per-method constant and String as the return type. When the
            // result reports isSupported, its value is cast to String and returned, and the
            // fallback logic below is skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1338, new Class[0], String.class);
            if(result.isSupported){
                return (String) result.result;
            }
            // The fallback is jkxUserid, not the uid field. For example, a blank nickName with
            // jkxUserid "u1" yields "u1". If both are empty, jkxUserid is returned as it is, so
            // the result can still be null or empty.
            if(MatcherUtils.isEmpty(nickName)){
                return jkxUserid;
            }
            return nickName;
        }

        public String getUid() {
            return uid;
        }

        public String getIsTop() {
            return isTop;
        }

        public String getIsHot() {
            return isHot;
        }

        public String getIsJing() {
            return isJing;
        }

        public String getHotEnd() {
            return hotEnd;
        }

        public String getNoteType() {
            return noteType;
        }

        public String getNoteTitle() {
            return noteTitle;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getAddtimeTxt() {
            return addtimeTxt;
        }

        public String getPics() {
            return pics;
        }

        public String getVideo() {
            return video;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public Object getDoman() {
            return doman;
        }

        public String getPv() {
            return pv;
        }

        public String getCommentNum() {
            // This uses the same patch hook as getNickName but with its own constant, and any
            // patched value must be a String because it is cast.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1337, new Class[0], String.class);
            if(result.isSupported){
                return (String) result.result;
            }
            // Concatenating with "" turns the int into text: commentNum 12 gives "12", and a
            // missing comment_num leaves the field at 0, giving "0". The unpatched path therefore
            // never returns null.
            return commentNum+"";
        }

        public String getPraiseNum() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1336, new Class[0], String.class);
            if(result.isSupported){
                return (String) result.result;
            }
            // This uses the same conversion as getCommentNum: praiseNum 7 gives "7", and an absent
            // key gives "0".
            return praiseNum+"";
        }

        public String getForwardingNum() {
            return forwardingNum;
        }

        public String getIp() {
            return ip;
        }

        public String getGname() {
            return gname;
        }

        public String getStatus() {
            return status;
        }

        public Object getRemarks() {
            return remarks;
        }

        public String getAnonymous() {
            return anonymous;
        }

        /**
         * This returns the raw int as parsed, 0 when "is_follow" is missing.
         */
        public int getIsFollow() {
            return isFollow;
        }

        public String getUserNum() {
            return userNum;
        }

        public String getNoteContentType() {
            return noteContentType;
        }

        /**
         * The getter keeps the field's underscore name, so any code that binds by bean property
         * name sees "del_remark".
         */
        public String getDel_remark() {
            return del_remark;
        }

        public String getShareLink() {
            return shareLink;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getIsPraise() {
            return isPraise;
        }

        /**
         * This returns the nested instance itself, so changes made through it alter this note's
         * object graph.
         */
        public NoteInfoEntity getSource_node() {
            return source_node;
        }

        public List<String> getPicsArr() {
            return picsArr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setJkxUserid(String jkxUserid) {
            this.jkxUserid = jkxUserid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public void setIsJing(String isJing) {
            this.isJing = isJing;
        }

        public void setHotEnd(String hotEnd) {
            this.hotEnd = hotEnd;
        }

        public void setNoteType(String noteType) {
            this.noteType = noteType;
        }

        public void setNoteTitle(String noteTitle) {
            this.noteTitle = noteTitle;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAddtimeTxt(String addtimeTxt) {
            this.addtimeTxt = addtimeTxt;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public void setDoman(Object doman) {
            this.doman = doman;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        /**
         * Pairs with getCommentNum: after setCommentNum(5), getCommentNum() returns "5" unless a
         * patch supplies the result.
         */
        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        /**
         * Writing the int directly also changes what getPraiseNum returns, because that getter
         * formats this field on each call.
         */
        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setForwardingNum(String forwardingNum) {
            this.forwardingNum = forwardingNum;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setAnonymous(String anonymous) {
            this.anonymous = anonymous;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setUserNum(String userNum) {
            this.userNum = userNum;
        }

        public void setNoteContentType(String noteContentType) {
            this.noteContentType = noteContentType;
        }

        public void setDel_remark(String del_remark) {
            this.del_remark = del_remark;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public void setSource_node(NoteInfoEntity source_node) {
            this.source_node = source_node;
        }

        /**
         * This replaces the list reference and does not touch pics, so the two can drift apart.
         */
        public void setPicsArr(List<String> picsArr) {
            this.picsArr = picsArr;
        }
    }
}
