/*
 * Holds one circle feed response as mapped by Gson: a count string, a list of posts, a
 * followed-section WatchBean, a recommended-section RecommendBean and a read count. ListsBean is
 * one post, and it may wrap a reposted ListsBean in source_node. ListsBean and WatchBean both
 * implement MultiItemEntity, so a multi-type adapter asks each for a row type through getItemType.
 * Three ListsBean methods first hand the call to PatchProxy.proxy with the class's static
 * changeQuickRedirect. When the returned result reports isSupported, that value is returned and
 * the method's own logic is skipped.
 */
package com.callenix.zuhaowan.ui.circle.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * The top-level object; the nested beans below carry the feed sections and the posts.
 */
public class CircleBean extends BaseBean {
    /**
     * Static, so one value is shared by every instance; it stays null unless Robust assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a String here, while WatchBean.counts is an int, so Gson parses the two count fields
     * differently.
     */
    private String counts;
    private List<ListsBean> lists;
    /**
     * Gson reads this from the JSON key is_sys_recommend_follow, so renaming the Java field does
     * not change the wire format.
     */
    @SerializedName("is_sys_recommend_follow")
    private int isSysRecommendFollow;//数字  1为推荐关注，0为关注

    private WatchBean watch;
    private RecommendBean recommend;

    /**
     * Stored as an int and named like the JSON key, so no SerializedName is needed for it.
     */
    private int read_num;

    public String getCounts() {
        return counts;
    }

    public int getIsSysRecommendFollow() {
        return isSysRecommendFollow;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public int getRead_num() {
        return read_num;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public WatchBean getWatch() {
        return watch;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public void setIsSysRecommendFollow(int isSysRecommendFollow) {
        this.isSysRecommendFollow = isSysRecommendFollow;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    public void setWatch(WatchBean watch) {
        this.watch = watch;
    }


    /**
     * The recommended section: posts in lists plus a separate list of suggested users in
     * sys_recommend_user.
     */
    public static class RecommendBean {
        /**
         * Shared by every RecommendBean instance; no method of this class reads it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private String counts;

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public List<CircleWatchUserBean> getSys_recommend_user() {
            return sys_recommend_user;
        }

        public void setSys_recommend_user(List<CircleWatchUserBean> sys_recommend_user) {
            this.sys_recommend_user = sys_recommend_user;
        }

        private List<ListsBean> lists;

        private List<CircleWatchUserBean> sys_recommend_user;//系统推荐

        /**
         * One suggested user; the name, avatar and signature strings are returned exactly as
         * parsed.
         */
        public static class CircleWatchUserBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String id;
            private String nickname;
            private String avatar;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getPersonalized_signature() {
                return personalized_signature;
            }

            public void setPersonalized_signature(String personalized_signature) {
                this.personalized_signature = personalized_signature;
            }

            private String personalized_signature;

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            /**
             * An int here, while ListsBean.is_follow is a String, so the two follow flags cannot
             * be compared directly.
             */
            private int is_follow;
        }
    }

    /**
     * The followed section, which is itself a list row; it extends AbstractExpandableItem with
     * ListsBean as its child type.
     */
    public static class WatchBean extends AbstractExpandableItem<ListsBean> implements MultiItemEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Has no SerializedName, so Gson fills it only from a JSON key spelled isWatch.
         */
        private int isWatch;

        private int counts;
        private List<ListsBean> lists;

        public int getCounts() {
            return counts;
        }

        public int getIsWatch() {
            return isWatch;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }

        public void setIsWatch(int isWatch) {
            this.isWatch = isWatch;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        @Override
        public int getItemType() {
            // Fixed at 9, a value none of ListsBean's getItemType branches returns (they give 0 to
            // 4 and 10 to 15), so this row never shares a view type with a post.
            return 9;
        }

        @Override
        public int getLevel() {
            // Level 0 marks a top-level item for AbstractExpandableItem; ListsBean.getLevel
            // returns the same value.
            return 0;
        }
    }

    /**
     * One post. A repost also carries the original post in source_node, and getItemType picks the
     * row layout from these fields.
     */
    public static class ListsBean extends AbstractExpandableItem<ListsBean> implements MultiItemEntity {
        /**
         * When Robust sets this, getNickName, getContent and getItemType may return the patched
         * result instead of their own.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;

        private String uid; //用户id

        private String gid;//游戏id

        private String gname;//游戏名字

        private String user_num;//游戏大区

        private String qid;//全部，0

        private String note_type;//"笔记类型，1：视频，2：图文，3：普通文本"

        private String is_hot;//是否热门，0：普通，1：热门

        private String hot_end;//热门到期时间

        private String content;//笔记内容

        private String note_title;//笔记标题

        private String note_content_type;//笔记内容类型 1图文，2视频

        private String addtime; //发表时间

        private String comment_num;//笔记评论数量

        private String status;

        private String is_top;

        private String anonymous;

        /**
         * Declared as Object, so Gson keeps whatever JSON shape arrives (a map, list, string,
         * number or boolean).
         */
        private Object remarks;

        private String ip; //发表ip

        private String del_remark;

        private String video;

        private String video_img;
        private String pics;

        /**
         * The name in the annotation matches the field name, so this mapping works exactly like an
         * unannotated field.
         */
        @SerializedName("jkx_userid")
        private String jkx_userid;

        /**
         * The image list that getItemType tests; the pics string is never consulted when the row
         * type is chosen.
         */
        private List<String> pics_arr;
        private String is_follow;//1为已关注，0为未关注

        @SerializedName("nickName")
        private String nickName;
        private String avatar;
        @SerializedName("forwarding_num")
        private String forwardingNum;

        private String addtime_txt;
        private int praise_num;
        private String shareLink;
        private int isPraise;
        private String pv;
        private String is_jing;
        /**
         * Also an Object, so its JSON shape is not fixed by the class.
         */
        private Object doman;

        public String getNickName() {
            // Proxy call for method id 2853 with no arguments and a String return type; a
            // supported result ends the method here.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2853,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Falls back to jkx_userid when MatcherUtils.isEmpty reports nickName empty, so a post
            // without a nickname still shows an identifier; jkx_userid may itself be null.
            if (MatcherUtils.isEmpty(nickName)) {
                return jkx_userid;
            }
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }



        public String getIs_jing() {
            return is_jing;
        }

        public Object getDoman() {
            return doman;
        }

        public void setDoman(Object doman) {
            this.doman = doman;
        }

        public void setIs_jing(String is_jing) {
            this.is_jing = is_jing;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public int getIsPraise() {
            return isPraise;
        }

        /**
         * The parameter name differs from the field, so the plain assignment targets the field
         * without needing this.
         */
        public void setIsPraise(int praise) {
            isPraise = praise;
        }

        public String getShareLink() {
            return shareLink;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getForwardingNum() {
            return forwardingNum;
        }

        public void setForwardingNum(String forwardingNum) {
            this.forwardingNum = forwardingNum;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public List<String> getPics_arr() {
            return pics_arr;
        }

        public void setPics_arr(List<String> pics_arr) {
            this.pics_arr = pics_arr;
        }



        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        /**
         * The repost's original has the same type, but getItemType reads only one level of it and
         * never looks at source_node.source_node.
         */
        public ListsBean getSource_node() {
            return source_node;
        }

        public void setSource_node(ListsBean source_node) {
            this.source_node = source_node;
        }

        //被转发的原帖，结构同本实体
        private ListsBean source_node;

        public String getAddtime_txt() {
            return addtime_txt;
        }

        public void setAddtime_txt(String addtime_txt) {
            this.addtime_txt = addtime_txt;
        }

        public String getJkx_userid() {
            return jkx_userid;
        }

        public void setJkx_userid(String jkx_userid) {
            this.jkx_userid = jkx_userid;
        }


        public String getDel_remark() {
            return del_remark;
        }

        public void setDel_remark(String del_remark) {
            this.del_remark = del_remark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public String getQid() {
            return qid;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        public String getNote_type() {
            return note_type;
        }

        public void setNote_type(String note_type) {
            this.note_type = note_type;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getHot_end() {
            return hot_end;
        }

        public void setHot_end(String hot_end) {
            this.hot_end = hot_end;
        }

        public String getNote_title() {
            return note_title;
        }

        public void setNote_title(String note_title) {
            this.note_title = note_title;
        }


        public String getNote_content_type() {
            return note_content_type;
        }

        public void setNote_content_type(String note_content_type) {
            this.note_content_type = note_content_type;
        }

        public String getContent() {
            // Proxy call for method id 2852; if it reports isSupported, the patched String is
            // returned instead of the logic below.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2852,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // TextUtils.isEmpty is true for both null and "", so outside the patched path callers
            // never receive null content.
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }


        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public String getAnonymous() {
            return anonymous;
        }

        public void setAnonymous(String anonymous) {
            this.anonymous = anonymous;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }


        @Override
        public int getItemType() {
            // Proxy call for method id 2851; the patched result is unboxed from Integer, so a
            // patch must supply a non-null Integer.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2851,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // A post that is not a repost is typed by its own fields, while a repost is typed by
            // its source's fields with 10 added. Examples: note_type "1" with video "a.mp4" gives
            // 2, and a repost of that same post gives 12.
            if (source_node == null) {
                // The string must equal "1" exactly; a null note_type or " 1" goes to the else
                // branch.
                if ("1".equals(note_type)) {
                    // A non-empty video outranks images. A type "1" post with both a video and
                    // three pics gives 2, with only pics gives 0, and with neither gives 1.
                    if (!TextUtils.isEmpty(video)) {
                        return 2;
                    }
                    if (pics_arr != null && pics_arr.size() > 0) {
                        return 0;
                    } else {
                        return 1;
                    }
                } else {
                    // For any note_type other than "1", video is ignored and only pics decide the
                    // type. Example: note_type "2" with pics_arr null or empty gives 3, and with
                    // one picture gives 4.
                    if (pics_arr == null || pics_arr.size() == 0) {
                        return 3;
                    } else {
                        return 4;
                    }
                }

            }else{
                // The deleted check runs before anything else, so an original with status "2"
                // gives 15 whatever its note_type, video or pictures.
                if ("2".equals(source_node.status)){
                    //帖子已删除
                    return 15;
                }
                // Mirrors the non-repost branch on the source's own fields. A source with
                // note_type "1", no video and two pics gives 10, and one with neither gives 11.
                if ("1".equals(source_node.note_type)) {//要转发的帖子
                    if (!TextUtils.isEmpty(source_node.video)) {
                        return 12;
                    }
                    if (source_node.pics_arr != null && source_node.pics_arr.size() > 0) {
                        return 10;
                    } else {
                        return 11;
                    }
                } else {
                    // A source whose note_type is not "1" gives 13 with no pictures and 14 with at
                    // least one, ignoring any video on the source.
                    if (source_node.pics_arr == null || source_node.pics_arr.size() == 0) {
                        return 13;
                    } else {
                        return 14;
                    }
                }
            }
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }
}
