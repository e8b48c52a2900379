/*
 * Holds the parsed detail of one game circle: the circle's info, the list of notes with a counts
 * string, and an int join flag. Gson fills each field from the JSON key of the same name, or from
 * the key given in @SerializedName. NotesBean.ListsBean and CircleInfoBean implement
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-type adapters pick a layout from
 * getItemType. CircleInfoBean always answers 99. A note answers a type chosen from its own fields
 * or, when it forwards another note, from the fields of its source_node. Each of the four classes
 * has a static changeQuickRedirect, which PatchProxy.proxy checks at the top of
 * ListsBean.getItemType and ListsBean.getNickName.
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
 * Gson leaves circleInfo and notes null when their keys are absent, so callers have to check both
 * before reading into them.
 */
public class CircleGameDetailBean extends BaseBean {
    /**
     * Static hook passed to PatchProxy.proxy. It has no initializer, so it stays null until
     * something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CircleInfoBean circleInfo;
    private NotesBean notes;
    /**
     * Filled from the JSON key isJoin and reached only through getIsWatch and setIsWatch. As an
     * int it reads 0 when the key is missing.
     */
    private int isJoin;

    public CircleInfoBean getCircleInfo() {
        return circleInfo;
    }

    /**
     * Returns isJoin as the raw int. It is not turned into a boolean, and nothing here links it to
     * CircleInfoBean's isWatch.
     */
    public int getIsWatch() {
        return isJoin;
    }

    public NotesBean getNotes() {
        return notes;
    }

    public void setCircleInfo(CircleInfoBean circleInfo) {
        this.circleInfo = circleInfo;
    }

    /**
     * Writes isJoin. It is the only setter for that field.
     */
    public void setIsWatch(int isJoin) {
        this.isJoin = isJoin;
    }


    public void setNotes(NotesBean notes) {
        this.notes = notes;
    }


    /**
     * Pairs the note list with counts. counts arrives as a String, so a caller has to parse it
     * before doing any arithmetic.
     */
    public static class NotesBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String counts;
        private List<ListsBean> lists;

        public String getCounts() {
            return counts;
        }

        /**
         * Returns the list as Gson built it, which is null when the key is absent. Unlike
         * GameCircleBean.getPics, it does not substitute an empty list.
         */
        public List<ListsBean> getLists() {
            return lists;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * One note. The source_node field holds another ListsBean, so a forwarded note carries the
         * note it forwards as a full object of the same shape. AbstractExpandableItem is typed to
         * this class.
         */
        public static class ListsBean extends AbstractExpandableItem<ListsBean> implements MultiItemEntity {
            /**
             * This one static hook serves every ListsBean, including the nested source_node
             * objects, so one patch changes how all of them behave.
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            private String addtime;
            private String addtime_txt;
            private String anonymous;
            private String avatar;
            private int circle_id;
            private String circle_name;
            private String comment_num;
            private String content;
            private String del_remark;
            private String detailLink;
            /**
             * Typed Object, so Gson stores whatever JSON value arrives without conversion: a
             * String, a Double, a map or a list. remarks, varchar1 and varchar2 behave the same
             * way.
             */
            private Object doman;
            /**
             * Binds the JSON key forwarding_num to the camelCase field.
             */
            @SerializedName("forwarding_num")
            private String forwardingNum;
            private String gid;
            private String gname;
            private String hot_end;
            private String id;
            private String information_changetime;
            private String information_content;
            private String information_hot;
            /**
             * Any non-empty value here makes getItemType return 7 before any other field is looked
             * at.
             */
            private String information_id;
            private String information_imgpath;
            private String information_link;
            private String information_operation;
            private String information_pid;
            private String information_post;
            private String information_status;
            private String information_tags;
            private String information_time;
            private String information_time_txt;
            private String information_title;
            private String information_top;
            private String information_views;
            private String ip;
            /**
             * isCollect and isPraise are ints and default to 0 when absent. The is_* flags below
             * are Strings, stay null when absent, and are returned unconverted.
             */
            private int isCollect;
            private int isPraise;
            private String is_follow;
            private String is_hot;
            private String is_jing;
            private String is_top;
            /**
             * The JSON key is jkx_userid. getNickName falls back to this value when nickName is
             * empty.
             */
            @SerializedName("jkx_userid")
            private String jkx_userid;
            @SerializedName("nickName")
            private String nickName;
            private String note_content_type;
            private String note_title;
            /**
             * Only the exact string "1" selects the first branch of getItemType. A null or any
             * other value takes the else branch.
             */
            private String note_type;
            private String pics;
            /**
             * getItemType tests this list for null and size. It does not consult the pics string.
             */
            private List<String> pics_arr;
            private int praise_num;
            private String pv;
            private String qid;
            private Object remarks;
            private String shareLink;
            private String share_content;
            /**
             * A non-null value marks the note as forwarded. getItemType then decides the layout
             * from this nested note's status, note_type, video and pics_arr instead of this note's
             * own fields.
             */
            private ListsBean source_node;
            /**
             * getItemType reads status only on a source_node, where "2" yields 15.
             */
            private String status;
            private String uid;
            private String user_num;
            private Object varchar1;
            private Object varchar2;
            private String video;
            private String video_img;

            public String getAddtime() {
                return addtime;
            }

            public String getAddtime_txt() {
                return addtime_txt;
            }

            public String getAnonymous() {
                return anonymous;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getCircle_id() {
                return circle_id;
            }

            public String getCircle_name() {
                return circle_name;
            }

            public String getComment_num() {
                return comment_num;
            }

            public String getContent() {
                return content;
            }

            public String getDel_remark() {
                return del_remark;
            }

            public String getDetailLink() {
                return detailLink;
            }

            public Object getDoman() {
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

            public String getHot_end() {
                return hot_end;
            }

            public String getId() {
                return id;
            }

            public String getInformation_changetime() {
                return information_changetime;
            }

            public String getInformation_content() {
                return information_content;
            }

            public String getInformation_hot() {
                return information_hot;
            }

            public String getInformation_id() {
                return information_id;
            }

            public String getInformation_imgpath() {
                return information_imgpath;
            }

            public String getInformation_link() {
                return information_link;
            }

            public String getInformation_operation() {
                return information_operation;
            }

            public String getInformation_pid() {
                return information_pid;
            }

            public String getInformation_post() {
                return information_post;
            }

            public String getInformation_status() {
                return information_status;
            }

            public String getInformation_tags() {
                return information_tags;
            }

            public String getInformation_time() {
                return information_time;
            }

            public String getInformation_time_txt() {
                return information_time_txt;
            }

            public String getInformation_title() {
                return information_title;
            }

            public String getInformation_top() {
                return information_top;
            }

            public String getInformation_views() {
                return information_views;
            }

            public String getIp() {
                return ip;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public String getIs_hot() {
                return is_hot;
            }

            public String getIs_jing() {
                return is_jing;
            }

            public String getIs_top() {
                return is_top;
            }

            /**
             * Maps the note to a view type through a fixed order of tests, and the first match
             * wins. Example: with information_id empty, source_node null, note_type "1", video
             * null and pics_arr ["a.jpg"], the result is 0. Changing note_type to "0" gives 4.
             * Keeping note_type "1" and setting video to "v.mp4" gives 2, even though pictures
             * exist.
             */
            @Override
            public int getItemType() {
                // Asks PatchProxy.proxy whether a patch installed through changeQuickRedirect
                // handles this call. If it reports isSupported, its result is returned and the
                // body below is skipped.
                PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,2855, new Class[0], int.class );
                if (proxyResult.isSupported) {
                    return(int) proxyResult.result;
                }
                // TextUtils.isEmpty treats null and "" alike, so only a non-empty information_id
                // yields 7. This test outranks the source_node and note_type tests.
                if(!TextUtils.isEmpty(information_id)){
                    return 7;
                }
                // Not forwarded: the type is chosen from this object's own note_type, video and
                // pics_arr, and always falls in 0 to 4.
                if (source_node == null) {
                    if ("1".equals(note_type)) {
                        // Video wins over pictures. A non-empty video returns 2 before pics_arr is
                        // checked.
                        if (!TextUtils.isEmpty(video))//视频
                            return 2;

                        // A null list and an empty list both fall through to 1.
                        if (pics_arr != null && pics_arr.size() > 0)
                            return 0;
                        else//纯文本
                            return 1;
                    } else {
                        // Any note_type other than "1", null included, lands here. It splits only
                        // on pictures, giving 4 with at least one and 3 with none, and video is
                        // ignored.
                        if (pics_arr != null && pics_arr.size() != 0) {
                            return 4;

                        } else {
                            return 3;
                        }
                    }
                } else {
                    // A source_node with status "2" returns 15 first, whatever its type, video or
                    // pictures.
                    if ("2".equals(source_node.status)) {
                        return 15;
                    }
                    //被转发的
                    if ("1".equals(source_node.note_type)) {
                        // Applies the same tests as the own-note branch to source_node, shifted by
                        // ten: video gives 12, pictures give 10, text only gives 11.
                        if (!TextUtils.isEmpty(source_node.video))
                            return 12;

                        if (source_node.pics_arr != null && source_node.pics_arr.size() > 0) {
                            return 10;
                        } else {
                            return 11;

                        }
                    } else {
                        // A source_node whose note_type is not "1" gives 14 with pictures and 13
                        // without. The source_node's own source_node is never examined, so only
                        // one level of forwarding affects the type.
                        if (source_node.pics_arr != null && source_node.pics_arr.size() != 0) {
                            return 14;

                        } else {
                            return 13;

                        }
                    }
                }
            }

            public String getJkx_userid() {
                return jkx_userid;
            }

            /**
             * Returns nickName, or jkx_userid when MatcherUtils.isEmpty reports nickName empty.
             * jkx_userid can also be null, so the result may be null. Like getItemType, it first
             * lets an installed patch answer.
             */
            public String getNickName() {
               PatchProxyResult result =  PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,2856, new Class[0], String.class );
                if (result.isSupported) {
                    return(String) result.result;
                }
                if (MatcherUtils.isEmpty(nickName)) {
                    return jkx_userid;
                }
                return nickName;
            }

            public String getNote_content_type() {
                return note_content_type;
            }

            public String getNote_title() {
                return note_title;
            }

            public String getNote_type() {
                return note_type;
            }

            public String getPics() {
                return pics;
            }

            /**
             * Returns the raw list, which can be null. getItemType guards against that, and
             * callers should too.
             */
            public List<String> getPics_arr() {
                return pics_arr;
            }

            public int getPraise_num() {
                return praise_num;
            }

            public String getPv() {
                return pv;
            }

            public String getQid() {
                return qid;
            }

            public Object getRemarks() {
                return remarks;
            }

            public String getShareLink() {
                return shareLink;
            }

            public String getShare_content() {
                return share_content;
            }

            /**
             * Null for a note that forwards nothing. getItemType relies on this null check to
             * choose between its two ranges.
             */
            public ListsBean getSource_node() {
                return source_node;
            }

            public String getStatus() {
                return status;
            }

            public String getUid() {
                return uid;
            }

            public String getUser_num() {
                return user_num;
            }

            public Object getVarchar1() {
                return varchar1;
            }

            public Object getVarchar2() {
                return varchar2;
            }

            public String getVideo() {
                return video;
            }

            public String getVideo_img() {
                return video_img;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setAddtime_txt(String addtime_txt) {
                this.addtime_txt = addtime_txt;
            }

            public void setAnonymous(String anonymous) {
                this.anonymous = anonymous;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCircle_id(int circle_id) {
                this.circle_id = circle_id;
            }

            public void setCircle_name(String circle_name) {
                this.circle_name = circle_name;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDel_remark(String del_remark) {
                this.del_remark = del_remark;
            }

            public void setDetailLink(String detailLink) {
                this.detailLink = detailLink;
            }

            public void setDoman(Object doman) {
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

            public void setHot_end(String hot_end) {
                this.hot_end = hot_end;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInformation_changetime(String information_changetime) {
                this.information_changetime = information_changetime;
            }

            public void setInformation_content(String information_content) {
                this.information_content = information_content;
            }

            public void setInformation_hot(String information_hot) {
                this.information_hot = information_hot;
            }

            public void setInformation_id(String information_id) {
                this.information_id = information_id;
            }

            public void setInformation_imgpath(String information_imgpath) {
                this.information_imgpath = information_imgpath;
            }

            public void setInformation_link(String information_link) {
                this.information_link = information_link;
            }

            public void setInformation_operation(String information_operation) {
                this.information_operation = information_operation;
            }

            public void setInformation_pid(String information_pid) {
                this.information_pid = information_pid;
            }

            public void setInformation_post(String information_post) {
                this.information_post = information_post;
            }

            public void setInformation_status(String information_status) {
                this.information_status = information_status;
            }

            public void setInformation_tags(String information_tags) {
                this.information_tags = information_tags;
            }

            public void setInformation_time(String information_time) {
                this.information_time = information_time;
            }

            public void setInformation_time_txt(String information_time_txt) {
                this.information_time_txt = information_time_txt;
            }

            public void setInformation_title(String information_title) {
                this.information_title = information_title;
            }

            public void setInformation_top(String information_top) {
                this.information_top = information_top;
            }

            public void setInformation_views(String information_views) {
                this.information_views = information_views;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public void setIs_follow(String is_follow) {
                this.is_follow = is_follow;
            }

            public void setIs_hot(String is_hot) {
                this.is_hot = is_hot;
            }

            public void setIs_jing(String is_jing) {
                this.is_jing = is_jing;
            }

            public void setIs_top(String is_top) {
                this.is_top = is_top;
            }

            public void setJkx_userid(String jkx_userid) {
                this.jkx_userid = jkx_userid;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setNote_content_type(String note_content_type) {
                this.note_content_type = note_content_type;
            }

            public void setNote_title(String note_title) {
                this.note_title = note_title;
            }

            public void setNote_type(String note_type) {
                this.note_type = note_type;
            }

            public void setPics(String pics) {
                this.pics = pics;
            }

            public void setPics_arr(List<String> pics_arr) {
                this.pics_arr = pics_arr;
            }

            public void setPraise_num(int praise_num) {
                this.praise_num = praise_num;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public void setQid(String qid) {
                this.qid = qid;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public void setShareLink(String shareLink) {
                this.shareLink = shareLink;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            /**
             * Setting a non-null node moves this note's getItemType result into the 10 to 15
             * range. Setting null moves it back to 0 to 4, unless information_id is non-empty.
             */
            public void setSource_node(ListsBean source_node) {
                this.source_node = source_node;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUser_num(String user_num) {
                this.user_num = user_num;
            }

            public void setVarchar1(Object varchar1) {
                this.varchar1 = varchar1;
            }

            public void setVarchar2(Object varchar2) {
                this.varchar2 = varchar2;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public void setVideo_img(String video_img) {
                this.video_img = video_img;
            }

            /**
             * Fixed at 0 for every note, whatever its fields. This is the level
             * AbstractExpandableItem reports for the item.
             */
            @Override
            public int getLevel() {
                return 0;
            }
        }
    }


    /**
     * Circle header data. As a MultiItemEntity it can share an adapter list with notes, and its
     * type 99 is never returned by the unpatched ListsBean.getItemType.
     */
    public static class CircleInfoBean extends AbstractExpandableItem<CircleInfoBean> implements MultiItemEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String add_time;
        private String back_pic;
        private String category;
        /**
         * follow_num and joinnum are ints and read 0 when missing. The other fields are Strings
         * and stay null.
         */
        private int follow_num;
        private String gameid;
        private String gname;
        private String id;
        private String intro;


        private String is_recommand;
        private int joinnum;
        private String pic;
        private String status;

        /**
         * Nothing here copies this flag to or from the outer isJoin, so the two can disagree.
         */
        private boolean isWatch;//true：已关注，false：未关注
        /**
         * Returns the stored flag, which is false when never set because boolean fields default to
         * false.
         */
        public boolean IsWatch() {
            return isWatch;
        }
        public void SetWatch(boolean isWatch) {
            this.isWatch = isWatch;
        }
        public String getAdd_time() {
            return add_time;
        }

        public String getBack_pic() {
            return back_pic;
        }

        public String getCategory() {
            return category;
        }

        public int getFollow_num() {
            return follow_num;
        }

        /**
         * Constant 99 whatever the field values. No patch check is made here, unlike
         * ListsBean.getItemType.
         */
        @Override
        public int getItemType() {
            return 99;
        }

        public String getGameid() {
            return gameid;
        }

        public String getGname() {
            return gname;
        }

        public String getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getIs_recommand() {
            return is_recommand;
        }

        public int getJoinnum() {
            return joinnum;
        }

        public String getPic() {
            return pic;
        }

        public String getStatus() {
            return status;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setBack_pic(String back_pic) {
            this.back_pic = back_pic;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }


        public void setIs_recommand(String is_recommand) {
            this.is_recommand = is_recommand;
        }

        public void setJoinnum(int joinnum) {
            this.joinnum = joinnum;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        /**
         * Always 0, the same level every ListsBean reports.
         */
        @Override
        public int getLevel() {
            return 0;
        }
    }

}
