/*
 * Holds one parsed user-center response: a profile block and a page of notes. Gson fills each
 * field from the JSON key in its @SerializedName annotation. InfoEntity carries profile counters
 * and the circles the user joined, and NotesEntity carries a count string plus note items. Each
 * note item, ListsEntity, is a MultiItemEntity whose getItemType derives a row type from its note
 * type, video and pictures. For a forwarded note, that type comes from its nested source_node
 * instead, so a multi-type list adapter can choose a layout per note. Keys missing from the JSON
 * leave objects and strings null and int fields 0, so readers check for null before use.
 */
package com.callenix.zuhaowan.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.event.BaseEvent;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level response object whose two parts are independent; either can be null when its key is
 * absent from the JSON.
 */
public class CirUserCenterBean implements BaseEvent {
    @SerializedName("info")
    private InfoEntity info;
    @SerializedName("notes")
    private NotesEntity notes;

    public InfoEntity getInfo() {
        return info;
    }

    public NotesEntity getNotes() {
        return notes;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public void setNotes(NotesEntity notes) {
        this.notes = notes;
    }

    /**
     * Profile block of the response. Most counters arrive as strings and are returned unparsed, so
     * callers convert fansNum, followNum or noteNum themselves. Only isRent, age and praiseNum are
     * ints, and each reads 0 when its key is absent.
     */
    public static class InfoEntity implements BaseEvent {
        @SerializedName("id")
        private String id;
        @SerializedName("addtime")
        private String addtime;
        private String avatar;
        @SerializedName("jkx_ll")
        private String jkxLl;
        @SerializedName("praise_msg")
        private String praiseMsg;
        @SerializedName("jkx_userid")
        private String jkxUserid;
        @SerializedName("personalized_signature")
        private String personalizedSignature;
        @SerializedName("reviewed_note_num")
        private String reviewedNoteNum;
        @SerializedName("note_num")
        private String noteNum;
        @SerializedName("sex")
        private String sex;
        @SerializedName("video_status")
        private String videoStatus;
        /**
         * Int fields such as this one cannot tell an absent key from an explicit 0, since both
         * leave the value at 0.
         */
        @SerializedName("is_rent")
        private int isRent;
        @SerializedName("age")
        private int age;
        @SerializedName("praise_num")
        private int praiseNum;
        @SerializedName("uid")
        private String uid;
        @SerializedName("fans_num")
        private String fansNum;
        @SerializedName("follow_num")
        private String followNum;
        @SerializedName("constellation")
        private String constellation;
        @SerializedName("review_msg")
        private String reviewMsg;
        @SerializedName("nickName")
        private String nickName;
        /**
         * Kept as a String here, while ListsEntity.isFollow is an int, so the two follow flags are
         * compared in different ways.
         */
        @SerializedName("is_follow")
        private String is_follow;//判断是否关注

        public String getAddtime() {
            return addtime;
        }

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return jkxLl;
        }

        public String getConstellation() {
            return constellation;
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

        public int getIsRent() {
            return isRent;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public String getJkxLl() {
            return jkxLl;
        }

        public String getJkxUserid() {
            return jkxUserid;
        }

        /**
         * Declared among the getters, but Gson maps it the same way as the fields above; it stays
         * null when the response has no joined_circle key.
         */
        @SerializedName("joined_circle")
        private List<JoinedCircleEntity> joinedCircle;

        public List<JoinedCircleEntity> getJoinedCircle() {
            return joinedCircle;
        }

        /**
         * Returns nickName unless MatcherUtils.isEmpty judges it empty, in which case jkxUserid is
         * returned instead; when both are unset the result is null either way.
         */
        public String getNickName() {
            if (MatcherUtils.isEmpty(nickName)) {

                return jkxUserid;
            } else {

                return nickName;
            }
        }

        public String getNoteNum() {
            return noteNum;
        }

        public String getPersonalizedSignature() {
            return personalizedSignature;
        }

        public String getPraiseMsg() {
            return praiseMsg;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public String getReviewMsg() {
            return reviewMsg;
        }

        public String getReviewedNoteNum() {
            return reviewedNoteNum;
        }

        public String getSex() {
            return sex;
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

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatar(String jkxLl) {
            this.jkxLl = jkxLl;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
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

        public void setIsRent(int isRent) {
            this.isRent = isRent;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public void setJkxLl(String jkxLl) {
            this.jkxLl = jkxLl;
        }

        public void setJkxUserid(String jkxUserid) {
            this.jkxUserid = jkxUserid;
        }

        public void setJoinedCircle(List<JoinedCircleEntity> joinedCircle) {
            this.joinedCircle = joinedCircle;
        }

        /**
         * getNickName reads this through the empty check, so a value MatcherUtils.isEmpty treats
         * as empty is replaced by jkxUserid on read.
         */
        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNoteNum(String noteNum) {
            this.noteNum = noteNum;
        }

        public void setPersonalizedSignature(String personalizedSignature) {
            this.personalizedSignature = personalizedSignature;
        }

        public void setPraiseMsg(String praiseMsg) {
            this.praiseMsg = praiseMsg;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setReviewMsg(String reviewMsg) {
            this.reviewMsg = reviewMsg;
        }

        public void setReviewedNoteNum(String reviewedNoteNum) {
            this.reviewedNoteNum = reviewedNoteNum;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVideoStatus(String videoStatus) {
            this.videoStatus = videoStatus;
        }

        /**
         * One circle the user belongs to, with its name, id and picture string, each null when its
         * key is missing.
         */
        public static class JoinedCircleEntity {
            @SerializedName("gname")
            private String gname;
            @SerializedName("id")
            private String id;
            @SerializedName("pic")
            private String pic;

            public String getGname() {
                return gname;
            }

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }

    /**
     * Page of notes; counts is kept as sent and nothing here derives it from lists.size(), so the
     * two values are independent.
     */
    public static class NotesEntity {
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

        /**
         * One note row. Extending AbstractExpandableItem with CircleBean.ListsBean children and
         * implementing MultiItemEntity lets it share one adapter list with other items of that
         * shape, such as CircleItemNewMessageNumBean.
         */
        public static class ListsEntity extends AbstractExpandableItem<CircleBean.ListsBean> implements MultiItemEntity {

            @SerializedName("addtime")
            private String addtime;
            @SerializedName("addtime_txt")
            private String addtimeTxt;
            @SerializedName("anonymous")
            private String anonymous;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("content")
            private String content;
            @SerializedName("doman")
            private String doman;
            @SerializedName("gid")
            private String gid;
            @SerializedName("gname")
            private String gname;
            @SerializedName("hot_end")
            private String hotEnd;
            @SerializedName("id")
            private String id;
            @SerializedName("ip")
            private String ip;
            /**
             * An int, so an absent key reads 0, unlike InfoEntity's string is_follow.
             */
            @SerializedName("is_follow")
            private int isFollow;
            @SerializedName("is_hot")
            private String isHot;
            @SerializedName("is_jing")
            private String isJing;
            @SerializedName("is_top")
            private String isTop;
            @SerializedName("jkx_userid")
            private String jkxUserid;
            @SerializedName("note_type")
            private String noteType;
            /**
             * getItemType consults only picsArr, never this pics string, when choosing a row type.
             */
            @SerializedName("pics")
            private String pics;
            @SerializedName("praise_num")
            private int praiseNum;
            @SerializedName("pv")
            private String pv;
            @SerializedName("qid")
            private String qid;
            @SerializedName("remarks")
            private String remarks;
            @SerializedName("status")
            private String status;
            @SerializedName("uid")
            private String uid;
            @SerializedName("user_num")
            private String userNum;
            @SerializedName("nickName")
            private String nickName;
            @SerializedName("comment_num")
            private String commentNum;
            @SerializedName("isPraise")
            private int isPraise;
            @SerializedName("note_title")
            private String noteTitle;
            @SerializedName("note_content_type")
            private String noteContentType;
            @SerializedName("pics_arr")
            private List<String> picsArr;
            @SerializedName("video")
            private String video;
            @SerializedName("video_img")
            private String videoImg;
            private String del_remark;
            @SerializedName("forwarding_num")
            private String forwardingNum;
            @SerializedName("shareLink")
            private String shareLink;

            /**
             * The note this one forwards, read by default naming from a source_node key. A
             * non-null value sends getItemType down the forwarded branch, which reads only the
             * status, noteType, video and picsArr of this nested note and ignores its own
             * source_node.
             */
            private ListsEntity source_node;

            public String getAddtime() {
                return addtime;
            }

            public String getAddtimeTxt() {
                return addtimeTxt;
            }

            public String getAnonymous() {
                return anonymous;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public String getContent() {
                return content;
            }

            public String getDel_remark() {
                return del_remark;
            }

            public String getDoman() {
                return doman;
            }

            public String getForwardingNum() {
                return forwardingNum;
            }

            public String getGid() {
                return gid;
            }

            public String getGname() {
                return gname;
            }

            public String getHotEnd() {
                return hotEnd;
            }

            public String getId() {
                return id;
            }

            public String getIp() {
                return ip;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public String getIsHot() {
                return isHot;
            }

            public String getIsJing() {
                return isJing;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public String getIsTop() {
                return isTop;
            }

            @Override
            public int getItemType() {
                // Yields one of five types for an original note (0 to 4) and one of six for a
                // forwarded note (10 to 15). Each forwarded type equals the matching original type
                // plus 10. Type 15 marks a forwarded note whose source status is "2". The outer
                // note's own noteType, video and picsArr are ignored once source_node is set.
                if (source_node == null) {
                    //不是转发
                    if ("1".equals(noteType)) {
                        //视频
                        if (!TextUtils.isEmpty(video)) {
                            // For noteType "1", a non-empty video wins over pictures: a video
                            // string together with three pictures still gives 2.
                            return 2;
                        } else {
                            // Pictures count only when picsArr is non-null and has entries; a null
                            // list and an empty list both fall through to 1.
                            if (picsArr != null && picsArr.size() > 0) {
                                //图片
                                return 0;
                            } else {
                                //文字
                                return 1;
                            }
                        }
                    } else {
                        //文字
                        if (picsArr != null && picsArr.size() != 0) {
                            // Reached for any noteType other than "1", null included, because
                            // "1".equals is null-safe. Video is not checked on this path, so
                            // noteType "0" with a video and two pictures gives 4, and with no
                            // pictures gives 3.
                            return 4;
                        } else {
                            return 3;
                        }
                    }
                } else {
                    //转发的
                    if ("2".equals(source_node.status)) {
                        //被删除的
                        return 15;
                    } else {
                        // Reached only when the source status is not "2", null included. From
                        // here, the same tests as the original branch run on the source's fields.
                        if ("1".equals(source_node.noteType)) {
                            //是视频
                            if (!TextUtils.isEmpty(source_node.video)) {
                                // Example: a source with noteType "1" and a video set gives 12,
                                // which is the original-note value 2 plus 10.
                                return 12;
                            } else {
                                //图片
                                if (source_node.picsArr != null && source_node.picsArr.size() > 0) {
                                    // A source of type "1" without a video but with pictures gives
                                    // 10; with neither, it gives 11.
                                    return 10;
                                } else {
                                    //文字
                                    return 11;
                                }
                            }
                        } else {
                            //文字
                            if (source_node.picsArr != null && source_node.picsArr.size() != 0) {
                                // Example: a source with noteType "0", status "1" and two pictures
                                // gives 14; with no pictures it gives 13 below.
                                return 14;
                            } else {
                                return 13;
                            }
                        }
                    }
                }
            }

            @Override
            public int getLevel() {
                // Fixed at 0, so each note counts as a top-level entry for the expandable-item
                // handling.
                return 0;
            }

            public String getJkxUserid() {
                return jkxUserid;
            }

            /**
             * Same fallback as InfoEntity.getNickName: if nickName is judged empty, this note's
             * jkxUserid is shown instead.
             */
            public String getNickName() {
                if (MatcherUtils.isEmpty(nickName)) {
                    return jkxUserid;
                } else {
                    return nickName;
                }
            }

            public String getNoteContentType() {
                return noteContentType;
            }

            public String getNoteTitle() {
                return noteTitle;
            }

            public String getNoteType() {
                return noteType;
            }

            public String getPics() {
                return pics;
            }

            public List<String> getPicsArr() {
                return picsArr;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public String getPv() {
                return pv;
            }

            public String getQid() {
                return qid;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getShareLink() {
                return shareLink;
            }

            /**
             * Null for an original note; a forwarded note's displayed content is the data
             * getItemType read from this object.
             */
            public ListsEntity getSource_node() {
                return source_node;
            }

            public String getStatus() {
                return status;
            }

            public String getUid() {
                return uid;
            }

            public String getUserNum() {
                return userNum;
            }

            public String getVideo() {
                return video;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setAddtimeTxt(String addtimeTxt) {
                this.addtimeTxt = addtimeTxt;
            }

            public void setAnonymous(String anonymous) {
                this.anonymous = anonymous;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDel_remark(String del_remark) {
                this.del_remark = del_remark;
            }

            public void setDoman(String doman) {
                this.doman = doman;
            }

            public void setForwardingNum(String forwardingNum) {
                this.forwardingNum = forwardingNum;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public void setHotEnd(String hotEnd) {
                this.hotEnd = hotEnd;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public void setIsHot(String isHot) {
                this.isHot = isHot;
            }

            public void setIsJing(String isJing) {
                this.isJing = isJing;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public void setIsTop(String isTop) {
                this.isTop = isTop;
            }

            public void setJkxUserid(String jkxUserid) {
                this.jkxUserid = jkxUserid;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setNoteContentType(String noteContentType) {
                this.noteContentType = noteContentType;
            }

            public void setNoteTitle(String noteTitle) {
                this.noteTitle = noteTitle;
            }

            /**
             * Changes the row type only for a note that is not forwarding; for a forwarder, the
             * source's noteType is used instead.
             */
            public void setNoteType(String noteType) {
                this.noteType = noteType;
            }

            public void setPics(String pics) {
                this.pics = pics;
            }

            /**
             * getItemType treats null and an empty list alike, as having no pictures.
             */
            public void setPicsArr(List<String> picsArr) {
                this.picsArr = picsArr;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public void setQid(String qid) {
                this.qid = qid;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setShareLink(String shareLink) {
                this.shareLink = shareLink;
            }

            /**
             * A non-null source moves getItemType into the 10 to 15 range, and null moves it back
             * to 0 to 4.
             */
            public void setSource_node(ListsEntity source_node) {
                this.source_node = source_node;
            }

            /**
             * getItemType reads status only on a note used as another's source_node; setting "2"
             * there turns the forwarder into type 15.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUserNum(String userNum) {
                this.userNum = userNum;
            }

            /**
             * A non-empty video changes the row type only when the relevant noteType is "1".
             */
            public void setVideo(String video) {
                this.video = video;
            }

            public void setVideoImg(String videoImg) {
                this.videoImg = videoImg;
            }
        }
    }
}
