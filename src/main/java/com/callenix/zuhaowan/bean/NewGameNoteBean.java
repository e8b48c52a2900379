/*
 * Models a list of notes from JSON: a "counts" string and a "lists" array that Gson reads into
 * ListsEntity records. Each record is also an item for BaseRecyclerViewAdapterHelper. As a
 * MultiItemEntity its getItemType picks one of eleven layout codes from the note's type, video and
 * picture list, and as an AbstractExpandableItem it can hold CircleGameDetailBean.CircleInfoBean
 * children while reporting level 0. When a record wraps another note in source_node, the layout
 * code is taken from that wrapped note instead. getNickName and getItemType first let a Robust
 * patch answer through PatchProxy before running their own logic.
 */
package com.callenix.zuhaowan.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.ui.circle.bean.CircleGameDetailBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class NewGameNoteBean {
    /**
     * Static, so excluded from Gson parsing by default; the ListsEntity methods pass their own
     * changeQuickRedirect, not this one, to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept as a string, so a numeric total from the server is stored as its text and must be
     * parsed by the caller before any arithmetic.
     */
    @SerializedName("counts")
    private String counts;
    /**
     * Null when "lists" is absent; each element's getItemType decides how that note is laid out.
     */
    @SerializedName("lists")
    private List<ListsEntity> lists;

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public List<ListsEntity> getLists() {
        return lists;
    }

    public void setLists(List<ListsEntity> lists) {
        this.lists = lists;
    }

    /**
     * One note record; implementing MultiItemEntity and extending AbstractExpandableItem lets the
     * adapter read its layout code and expand it into CircleInfoBean children without a wrapper
     * object.
     */
    public static class ListsEntity extends AbstractExpandableItem<CircleGameDetailBean.CircleInfoBean> implements MultiItemEntity {
        /**
         * Hook consulted by getNickName (method id 1394) and getItemType (id 1393) through
         * PatchProxy.proxy.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private ListsEntity source_node;

        @SerializedName("id")
        private String id;
        @SerializedName("gid")
        private String gid;
        @SerializedName("qid")
        private String qid;
        @SerializedName("anonymous")
        private String anonymous;
        @SerializedName("content")
        private String content;
        @SerializedName("pics")
        private String pics; //图片
        /**
         * Any non-empty value, checked with TextUtils.isEmpty, makes a type "1" note use the video
         * layout in getItemType, ahead of any pictures.
         */
        @SerializedName("video")
        private String video;
        @SerializedName("uid")
        private String uid;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("note_type")
        private String noteType;
        @SerializedName("addtime")
        private String addtime;
        @SerializedName("status")
        private String status;
        @SerializedName("doman")
        private String doman;
        @SerializedName("note_title")
        private String noteTitle;
        /**
         * Declared as Object, so Gson stores whatever JSON value arrives in its own form: a
         * String, a Double, a Boolean, a list, a map or null; callers must check the type before
         * use.
         */
        @SerializedName("avatar")
        private Object avatar;
        @SerializedName("ip")
        private String ip;
        @SerializedName("praise_num")
        private int praiseNum; //点赞数量
        @SerializedName("comment_num")
        private String commentNum;
        @SerializedName("pv")
        private String pv;
        @SerializedName("note_content_type")
        private String noteContentType;
        @SerializedName("gname")
        private String gname;
        @SerializedName("video_img")
        private String videoImg;
        @SerializedName("shareLink")
        private String shareLink;
        @SerializedName("remarks") //备注
        private String remarks;
        @SerializedName("forwarding_num")
        private String forwardingNum; //转发数
        @SerializedName("user_num")
        private String userNum;
        @SerializedName("is_level")
        private int isLevel; //等级
        @SerializedName("addtime_txt")
        private String addtimeTxt;
        @SerializedName("is_follow")
        private String isFollow; //是否关注
        @SerializedName("jkx_userid")
        private String jkxUserid;
        /**
         * The list getItemType checks for pictures; a null list and an empty one are treated
         * alike, and the pics string above is never consulted there.
         */
        @SerializedName("pics_arr")
        private List<String> picsArr;
        /**
         * Held as int, so a missing isPraise key reads as 0, the same as an explicit 0.
         */
        @SerializedName("isPraise")
        private int isPraise; //是否点赞

        @SerializedName("is_top")
        private String isTop;
        @SerializedName("is_jing")//精帖
        private String isJing;
        @SerializedName("is_hot")//热帖
        private String isHot;
        /**
         * Also an Object for the same reason as avatar; its concrete type depends on the JSON
         * sent.
         */
        @SerializedName("hot_end")//热帖到期时间
        private Object hotEnd;

        public ListsEntity getSource_node() {
            return source_node;
        }

        public String getDel_remark() {
            return del_remark;
        }

        public void setDel_remark(String del_remark) {
            this.del_remark = del_remark;
        }

        /**
         * Bound to key del_remark like the other fields even though it is declared among the
         * methods; field position has no effect on Gson.
         */
        @SerializedName("del_remark")
        private String del_remark;//删帖理由

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public void setSource_node(ListsEntity source_node) {
            this.source_node = source_node;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getQid() {
            return qid;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }


        public String getAnonymous() {
            return anonymous;
        }

        public void setAnonymous(String anonymous) {
            this.anonymous = anonymous;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickName() {
            // If an installed Robust patch reports isSupported, its result is returned and the
            // fallback below is skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1394, new Class[]{}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Falls back to jkxUserid when MatcherUtils.isEmpty reports no nickname, so a record
            // with nickName "" and jkx_userid "u1" returns "u1"; jkxUserid may itself be null.
            if (MatcherUtils.isEmpty(nickName)) {
                return jkxUserid;
            }
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getJkxUserid() {
            return jkxUserid;
        }

        public void setJkxUserid(String jkxUserid) {
            this.jkxUserid = jkxUserid;
        }

        public String getNoteType() {
            return noteType;
        }

        public void setNoteType(String noteType) {
            this.noteType = noteType;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDoman() {
            return doman;
        }

        public void setDoman(String doman) {
            this.doman = doman;
        }

        public String getNoteTitle() {
            return noteTitle;
        }

        public void setNoteTitle(String noteTitle) {
            this.noteTitle = noteTitle;
        }

        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getPraiseNum() {//点赞数量
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getCommentNum() {//评论数
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public String getNoteContentType() {
            return noteContentType;
        }

        public void setNoteContentType(String noteContentType) {
            this.noteContentType = noteContentType;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }


        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public String getShareLink() {
            return shareLink;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getForwardingNum() {
            return forwardingNum;
        }

        public void setForwardingNum(String forwardingNum) {
            this.forwardingNum = forwardingNum;
        }

        public String getUserNum() {
            return userNum;
        }

        public void setUserNum(String userNum) {
            this.userNum = userNum;
        }

        public int getIsLevel() {
            return isLevel;
        }

        public void setIsLevel(int isLevel) {
            this.isLevel = isLevel;
        }

        public String getAddtimeTxt() {
            return addtimeTxt;
        }

        public void setAddtimeTxt(String addtimeTxt) {
            this.addtimeTxt = addtimeTxt;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public List<String> getPicsArr() {
            return picsArr;
        }

        public void setPicsArr(List<String> picsArr) {
            this.picsArr = picsArr;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getIsJing() {
            return isJing;
        }

        public void setIsJing(String isJing) {
            this.isJing = isJing;
        }

        public String getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public Object getHotEnd() {
            return hotEnd;
        }

        public void setHotEnd(Object hotEnd) {
            this.hotEnd = hotEnd;
        }

        //        MultiItemEntity interface
        @Override
        public int getItemType() {
            // Same patch check as getNickName, with method id 1393 and an Integer result.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1393, new Class[]{}, Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            //有源帖时按源帖区分类型
            if (source_node == null) {
                // Example: noteType "1", video "" and picsArr ["a.jpg"] skips the video branch and
                // returns 0; with picsArr empty it returns 1.
                if ("1".equals(noteType)) {
                    if (!TextUtils.isEmpty(video)) {
                        return 2;
                    }
                    if (picsArr != null && picsArr.size() > 0)
                        return 0;
                    return 1;
                }
                // For any noteType other than "1", including null, video is not checked at all: a
                // note with a video but no pictures still returns 3.
                if (picsArr == null || picsArr.size() == 0) {
                    return 3;
                }
                return 4;
            } else {
                // Checked before the source note's type, so a source with status "2" returns 15
                // whatever its video or pictures hold.
                if ("2".equals(source_node.status)) {
                    return 15;
                }
                // These branches mirror the unwrapped case with 10 added: a source note that alone
                // would give 0, 1, 2, 3 or 4 gives 10, 11, 12, 13 or 14 here.
                if ("1".equals(source_node.noteType)) {
                    if (!TextUtils.isEmpty(source_node.video)) {
                        return 12;
                    }
                    if (source_node.picsArr != null && source_node.picsArr.size() > 0)
                        return 10;
                    return 11;
                }
                if (source_node.picsArr == null || source_node.picsArr.size() == 0) {
                    return 13;
                }
                return 14;
            }
        }

        @Override
        public int getLevel() {
            // Every record reports level 0, so the adapter treats each note as a top-level item;
            // its CircleInfoBean children are held by the AbstractExpandableItem parent.
            return 0;
        }
    }
}
